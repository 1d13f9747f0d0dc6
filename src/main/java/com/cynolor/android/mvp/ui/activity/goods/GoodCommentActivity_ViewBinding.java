/*
 * Binds GoodCommentActivity's list field and sends debounced taps on the close layout to its
 * onClick; unbind clears both once and throws if called again.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GoodCommentActivity_ViewBinding implements Unbinder {
  private GoodCommentActivity target;

  private View closeLayoutClick;

  @UiThread
  public GoodCommentActivity_ViewBinding(GoodCommentActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    // Kept so that unbind can detach the click listener, because the close layout is not a field
    // of the activity.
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
    GoodCommentActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.recyclerView = null;

    closeLayoutClick.setOnClickListener(null);
    closeLayoutClick = null;

  }
}
