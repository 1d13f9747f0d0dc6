/*
 * Contract for a component that injects dependencies into RecommandPaperListActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.RecommandPaperListActivity;

public interface RecommandPaperListActivityInjector {
  void inject(RecommandPaperListActivity activity);
}
