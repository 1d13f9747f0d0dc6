/*
 * Contract for a component that injects dependencies into BrandSearchActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.BrandSearchActivity;

public interface BrandSearchActivityInjector {
  void inject(BrandSearchActivity activity);
}
