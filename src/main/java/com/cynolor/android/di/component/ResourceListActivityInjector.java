/*
 * Contract for a component that injects dependencies into ResourceListActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.resource.ResourceListActivity;

public interface ResourceListActivityInjector {
  void inject(ResourceListActivity activity);
}
