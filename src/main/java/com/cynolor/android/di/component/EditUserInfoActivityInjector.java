/*
 * Contract for a component that injects dependencies into EditUserInfoActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.EditUserInfoActivity;

public interface EditUserInfoActivityInjector {
  void inject(EditUserInfoActivity activity);
}
