/*
 * Contract for a component that injects dependencies into MineFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.home.MineFragment;

public interface MineFragmentInjector {
  void inject(MineFragment fragment);
}
