/*
 * Contract for a component that injects dependencies into SendMessageActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.message.SendMessageActivity;

public interface SendMessageActivityInjector {
  void inject(SendMessageActivity activity);
}
