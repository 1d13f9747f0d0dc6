/*
 * Contract for a component that injects dependencies into MineAskActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.mine.MineAskActivity;

public interface MineAskActivityInjector {
  void inject(MineAskActivity activity);
}
