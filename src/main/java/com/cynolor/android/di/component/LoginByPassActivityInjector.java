/*
 * Contract for a component that injects dependencies into LoginByPassActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.LoginByPassActivity;

public interface LoginByPassActivityInjector {
  void inject(LoginByPassActivity activity);
}
