/*
 * Binds GoodsInfoPop's annotated views and click handler to the inflated popup layout, in the form
 * ButterKnife.bind looks up. The constructor finds four required views by id and stores them in
 * the target's fields. It then wires five views to target.onClick through debouncing listeners.
 * unbind reverses this by clearing the target fields and the listeners, and it throws if called a
 * second time.
 */
package com.cynolor.android.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class GoodsInfoPop_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private GoodsInfoPop target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewPopClose;

  private View viewJiaLayout;

  private View viewJianLayout;

  private View viewGoodsInfoSubmit;

  private View viewGoodsInfoAddCart;

  @UiThread
  public GoodsInfoPop_ViewBinding(GoodsInfoPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the text names the field in that error.
    target.img = Utils.findRequiredViewAsType(source, R.id.goods_info_img, "field 'img'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.goods_info_desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.goods_info_price, "field 'price'", TextView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pop_close, "method 'onClick'");
    viewPopClose = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia_layout, "method 'onClick'");
    viewJiaLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian_layout, "method 'onClick'");
    viewJianLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_submit, "method 'onClick'");
    viewGoodsInfoSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_info_add_cart, "method 'onClick'");
    viewGoodsInfoAddCart = view;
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
    GoodsInfoPop target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.desc = null;
    target.price = null;
    target.inputEdit = null;

    // Removing the listeners stops the views from calling back into the popup.
    viewPopClose.setOnClickListener(null);
    viewPopClose = null;
    viewJiaLayout.setOnClickListener(null);
    viewJiaLayout = null;
    viewJianLayout.setOnClickListener(null);
    viewJianLayout = null;
    viewGoodsInfoSubmit.setOnClickListener(null);
    viewGoodsInfoSubmit = null;
    viewGoodsInfoAddCart.setOnClickListener(null);
    viewGoodsInfoAddCart = null;
  }
}
