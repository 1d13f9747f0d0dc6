/*
 * Wires BrandSearchActivity's annotated fields and click handler to its layout. The constructor
 * looks up the title, empty view and list, stores them in the activity, and routes taps on the
 * empty view and close layout to onClick through debounced listeners. unbind reverses this once,
 * clearing the fields and listeners. The clicked views are kept here so that their listeners can
 * be removed.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class BrandSearchActivity_ViewBinding implements Unbinder {
  private BrandSearchActivity target;

  private View emptyViewClick;
  private View closeLayoutClick;

  @UiThread
  public BrandSearchActivity_ViewBinding(BrandSearchActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView' and method 'onClick'");
    target.mEmptyView = view;
    emptyViewClick = view;
    // The empty view is both a bound field and a click target, so the same lookup serves both.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_close_layout, "method 'onClick'");
    closeLayoutClick = view;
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
    BrandSearchActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleTv = null;
    target.mEmptyView = null;
    target.recyclerView = null;

    emptyViewClick.setOnClickListener(null);
    emptyViewClick = null;

    closeLayoutClick.setOnClickListener(null);
    closeLayoutClick = null;

  }
}
