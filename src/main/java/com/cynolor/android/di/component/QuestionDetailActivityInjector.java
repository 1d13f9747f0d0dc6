/*
 * Contract for a component that injects dependencies into QuestionDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;

public interface QuestionDetailActivityInjector {
  void inject(QuestionDetailActivity activity);
}
