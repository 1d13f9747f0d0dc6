/*
 * Contract for a component that injects dependencies into AddCommentActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.AddCommentActivity;

public interface AddCommentActivityInjector {
  void inject(AddCommentActivity activity);
}
