/*
 * Contract for a component that injects dependencies into ResourceDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.resource.ResourceDetailActivity;

public interface ResourceDetailActivityInjector {
  void inject(ResourceDetailActivity activity);
}
