/*
 * Contract for a component that injects dependencies into given CollectionResourceActivity
 * instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.collection.CollectionResourceActivity;

public interface CollectionResourceActivityInjector {
  void inject(CollectionResourceActivity activity);
}
