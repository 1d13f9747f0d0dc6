/*
 * Contract for a component that injects dependencies into GoodSearchActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.GoodSearchActivity;

public interface GoodSearchActivityInjector {
  void inject(GoodSearchActivity activity);
}
