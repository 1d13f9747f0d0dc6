/*
 * Contract for a component that injects dependencies into MessageCenterActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.system.MessageCenterActivity;

public interface MessageCenterActivityInjector {
  void inject(MessageCenterActivity activity);
}
