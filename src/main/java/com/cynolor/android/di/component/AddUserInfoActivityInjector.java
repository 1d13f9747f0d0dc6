/*
 * Contract for a component that injects dependencies into AddUserInfoActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.AddUserInfoActivity;

public interface AddUserInfoActivityInjector {
  void inject(AddUserInfoActivity activity);
}
