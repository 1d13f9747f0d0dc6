/*
 * Contract for a component that injects dependencies into CommentDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.CommentDetailActivity;

public interface CommentDetailActivityInjector {
  void inject(CommentDetailActivity activity);
}
