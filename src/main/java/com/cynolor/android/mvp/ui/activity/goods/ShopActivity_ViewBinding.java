/*
 * Binds ShopActivity's two list fields and routes clicks on the close and title-search layouts to
 * its single onClick. unbind detaches those click listeners, clears the fields and throws if
 * called a second time.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View closeLayoutView;

  private View searchLayoutView;

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // The lists get no listeners here; their item clicks are set in the activity's initData.
    target.leftList = Utils.findRequiredViewAsType(source, R.id.left, "field 'leftList'", ListView.class);
    target.rightList = Utils.findRequiredViewAsType(source, R.id.right, "field 'rightList'", ListView.class);
    // The close and search layouts have no field in the activity, so their views are kept only
    // here, for unbind.
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onClick'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.leftList = null;
    target.rightList = null;

    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
