/*
 * Contract for a component that injects dependencies into SendQuestionActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.message.SendQuestionActivity;

public interface SendQuestionActivityInjector {
  void inject(SendQuestionActivity activity);
}
