/*
 * Contract for a component that injects dependencies into ShoppingCartActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.ShoppingCartActivity;

public interface ShoppingCartActivityInjector {
  void inject(ShoppingCartActivity activity);
}
