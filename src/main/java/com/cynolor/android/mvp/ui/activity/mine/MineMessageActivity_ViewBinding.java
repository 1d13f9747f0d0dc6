/*
 * Binds the close_layout view of MineMessageActivity to its onClick method, and removes that
 * listener again on unbind.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class MineMessageActivity_ViewBinding implements Unbinder {
  private MineMessageActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View closeLayoutView;

  @UiThread
  public MineMessageActivity_ViewBinding(final MineMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    closeLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks before passing the click on to
    // target.onClick.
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
    MineMessageActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
