/*
 * Contract for a component that injects dependencies into GoodCommentActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.goods.GoodCommentActivity;

public interface GoodCommentActivityInjector {
  void inject(GoodCommentActivity activity);
}
