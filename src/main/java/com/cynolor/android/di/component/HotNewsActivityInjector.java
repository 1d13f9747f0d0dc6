/*
 * Contract for a component that injects dependencies into HotNewsActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.system.HotNewsActivity;

public interface HotNewsActivityInjector {
  void inject(HotNewsActivity activity);
}
