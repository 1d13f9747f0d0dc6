/*
 * Contract for a component that injects dependencies into PaperDetailActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;

public interface PaperDetailActivityInjector {
  void inject(PaperDetailActivity activity);
}
