/*
 * Contract for a component that injects dependencies into MineTranspondMessageFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondMessageFragment;

public interface MineReplyFragmentInjector {
  void inject(MineTranspondMessageFragment fragment);
}
