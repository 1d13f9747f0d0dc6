/*
 * Contract for a component that injects dependencies into AlChoiceListActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.choice.AlChoiceListActivity;

public interface AlChoiceListActivityInjector {
  void inject(AlChoiceListActivity activity);
}
