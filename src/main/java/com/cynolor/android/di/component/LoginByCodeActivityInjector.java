/*
 * Contract for a component that injects dependencies into LoginByCodeActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

public interface LoginByCodeActivityInjector {
  void inject(LoginByCodeActivity activity);
}
