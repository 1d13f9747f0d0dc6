/*
 * Contract for a component that injects dependencies into PeriodicalListFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.hot.PeriodicalListFragment;

public interface PeriodicalListFragmentInjector {
  void inject(PeriodicalListFragment fragment);
}
