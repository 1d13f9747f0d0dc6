/*
 * Contract for a component that injects dependencies into OrderActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.OrderActivity;

public interface OrderActivityInjector {
  void inject(OrderActivity activity);
}
