/*
 * Contract for a component that injects dependencies into MineMessageActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.mine.MineMessageActivity;

public interface MineMessageActivityInjector {
  void inject(MineMessageActivity activity);
}
