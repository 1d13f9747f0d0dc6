/*
 * Contract for a component that injects dependencies into ShopActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.ShopActivity;

public interface ShopActivityInjector {
  void inject(ShopActivity activity);
}
