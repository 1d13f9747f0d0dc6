/*
 * Contract for a component that injects dependencies into GoodDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;

public interface GoodDetailActivityInjector {
  void inject(GoodDetailActivity activity);
}
