/*
 * Connects a shopping-cart row holder to the views of its inflated layout through ButterKnife's
 * lookup helpers. The constructor fills each holder field once, and unbind later clears them.
 * Every lookup is required, so a layout lacking one of these ids, or holding a view of another
 * class under it, makes the binding fail when the holder is built rather than when a field is
 * later used.
 */
package com.cynolor.android.mvp.ui.adapter.cart;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class ShoppingCartAdapter$Holder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.Holder target;

  /**
   * Keeps the holder so unbind can clear it. Each lookup names its field in the text passed along,
   * which helps to identify the missing view if it fails.
   */
  @UiThread
  public ShoppingCartAdapter$Holder_ViewBinding(ShoppingCartAdapter.Holder target, View source) {
    this.target = target;

    target.cb = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_cb, "field 'cb'", CheckBox.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_iv, "field 'iv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.item_shopping_size, "field 'size'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_date, "field 'date'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_price, "field 'price'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_minus, "field 'minus'", TextView.class);
    target.selectNum = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_select_number, "field 'selectNum'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_plus, "field 'plus'", TextView.class);
  }

  /**
   * Clearing the target first makes a second call throw "Bindings already cleared." Nulling every
   * field drops the holder's references to the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.iv = null;
    target.title = null;
    target.size = null;
    target.date = null;
    target.price = null;
    target.minus = null;
    target.selectNum = null;
    target.plus = null;
  }
}
