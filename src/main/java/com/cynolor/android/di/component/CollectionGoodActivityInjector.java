/*
 * Contract for a component that injects dependencies into CollectionGoodActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.collection.CollectionGoodActivity;

public interface CollectionGoodActivityInjector {
  void inject(CollectionGoodActivity activity);
}
