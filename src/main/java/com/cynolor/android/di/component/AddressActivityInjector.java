/*
 * Contract for a component that injects dependencies into AddressActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.AddressActivity;

public interface AddressActivityInjector {
  void inject(AddressActivity activity);
}
