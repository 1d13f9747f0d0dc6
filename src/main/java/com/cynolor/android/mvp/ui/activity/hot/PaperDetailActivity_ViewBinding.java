// Generated code from Butter Knife. Do not modify!
package com.cynolor.android.mvp.ui.activity.hot;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cynolor.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects seven views of PaperDetailActivity to its onClick method and detaches them again in
 * unbind.
 */
public class PaperDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PaperDetailActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can clear its listener.
   */
  private View view7f0800df;

  private View view7f0801c8;

  private View view7f0801c6;

  private View view7f0801b7;

  private View view7f0801ca;

  private View view7f0801cb;

  private View view7f0801b9;

  @UiThread
  public PaperDetailActivity_ViewBinding(PaperDetailActivity target) {
    // With only the activity given, the window's decor view is used as the root to search for the
    // views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperDetailActivity_ViewBinding(final PaperDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so every view listed here must exist in
    // the activity's layout.
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    view7f0800df = view;
    // DebouncingOnClickListener filters rapid repeat clicks; all seven views call the same
    // target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_translate_tv, "method 'onClick'");
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abstract_translate_tv, "method 'onClick'");
    view7f0801c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    view7f0801b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_download_tv, "method 'onClick'");
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transmit_tv, "method 'onClick'");
    view7f0801cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onClick'");
    view7f0801b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind is rejected with IllegalStateException instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
    view7f0801b7.setOnClickListener(null);
    view7f0801b7 = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f0801cb.setOnClickListener(null);
    view7f0801cb = null;
    view7f0801b9.setOnClickListener(null);
    view7f0801b9 = null;
  }
}
