/*
 * Contract for a component that injects dependencies into AddressEditActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.AddressEditActivity;

public interface AddressEditActivityInjector {
  void inject(AddressEditActivity activity);
}
