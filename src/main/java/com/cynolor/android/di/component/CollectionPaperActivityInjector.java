/*
 * Contract for a component that injects dependencies into CollectionPaperActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.collection.CollectionPaperActivity;

public interface CollectionPaperActivityInjector {
  void inject(CollectionPaperActivity activity);
}
