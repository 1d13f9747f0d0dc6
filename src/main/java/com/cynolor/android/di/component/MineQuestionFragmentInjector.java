/*
 * Contract for a component that injects dependencies into MineTranspondAskFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondAskFragment;

public interface MineQuestionFragmentInjector {
  void inject(MineTranspondAskFragment fragment);
}
