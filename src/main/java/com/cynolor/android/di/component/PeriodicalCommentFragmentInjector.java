/*
 * Contract for a component that injects dependencies into PeriodicalCommentFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalCommentFragment;

public interface PeriodicalCommentFragmentInjector {
  void inject(PeriodicalCommentFragment fragment);
}
