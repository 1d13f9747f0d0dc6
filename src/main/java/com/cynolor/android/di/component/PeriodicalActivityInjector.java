/*
 * Contract for a component that injects dependencies into PeriodicalActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;

public interface PeriodicalActivityInjector {
  void inject(PeriodicalActivity activity);
}
