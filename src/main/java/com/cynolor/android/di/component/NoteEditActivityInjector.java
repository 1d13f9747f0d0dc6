/*
 * Contract for a component that injects dependencies into NoteEditActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.note.NoteEditActivity;

public interface NoteEditActivityInjector {
  void inject(NoteEditActivity activity);
}
