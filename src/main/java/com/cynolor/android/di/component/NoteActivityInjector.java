/*
 * Contract for a component that injects dependencies into NoteActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.note.NoteActivity;

public interface NoteActivityInjector {
  void inject(NoteActivity activity);
}
