/*
 * Binds the activity's seven annotated views from a source view and clears them again on unbind.
 * Each lookup is required and typed, so a missing id or a view of another class fails while
 * binding rather than later. unbind nulls every field and the stored activity, and a second call
 * throws.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity activity;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    // The activity is kept only so that unbind can reach it later.
    this.activity = target;

    target.closeLayout = Utils.findRequiredViewAsType(source, R.id.shop_car_close_layout, "field 'closeLayout'", LinearLayout.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.shop_car_edit_tv, "field 'editTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.allCheckLayout = Utils.findRequiredViewAsType(source, R.id.all_choice_layout, "field 'allCheckLayout'", LinearLayout.class);
    target.allCheckBox = Utils.findRequiredViewAsType(source, R.id.all_checkBox, "field 'allCheckBox'", ImageView.class);
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.goPay = Utils.findRequiredViewAsType(source, R.id.go_pay, "field 'goPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind hit the exception above.
    this.activity = null;

    // The fields found by findViewById in the activity, editLayout and deleteTv, are not bound
    // here, so they are not cleared either.
    target.closeLayout = null;
    target.editTv = null;
    target.recyclerView = null;
    target.allCheckLayout = null;
    target.allCheckBox = null;
    target.totalPrice = null;
    target.goPay = null;
  }
}
