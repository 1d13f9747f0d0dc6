/*
 * Contract for a component that injects dependencies into given CollectionPeriodicalActivity
 * instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.collection.CollectionPeriodicalActivity;

public interface CollectionPeriodicalActivityInjector {
  void inject(CollectionPeriodicalActivity activity);
}
