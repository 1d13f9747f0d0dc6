/*
 * Contract for a component that injects dependencies into AffectoiQueryActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;

public interface AffectoiQueryActivityInjector {
  void inject(AffectoiQueryActivity activity);
}
