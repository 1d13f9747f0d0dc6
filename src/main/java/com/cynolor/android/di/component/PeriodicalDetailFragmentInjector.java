/*
 * Contract for a component that injects dependencies into periodical DetailFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.periodical.DetailFragment;

public interface PeriodicalDetailFragmentInjector {
  void inject(DetailFragment fragment);
}
