/*
 * Contract for a component that injects dependencies into MeetingsActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.hot.MeetingsActivity;

public interface MeetingsActivityInjector {
  void inject(MeetingsActivity activity);
}
