/*
 * Contract for a component that injects dependencies into MessageDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;

public interface MessageDetailActivityInjector {
  void inject(MessageDetailActivity activity);
}
