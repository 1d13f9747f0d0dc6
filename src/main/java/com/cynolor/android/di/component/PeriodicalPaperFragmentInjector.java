/*
 * Contract for a component that injects dependencies into PeriodicalPaperFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalPaperFragment;

public interface PeriodicalPaperFragmentInjector {
  void inject(PeriodicalPaperFragment fragment);
}
