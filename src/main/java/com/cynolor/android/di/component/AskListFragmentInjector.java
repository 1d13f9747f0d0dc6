/*
 * Contract for a component that injects dependencies into AskListFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.search.AskListFragment;

public interface AskListFragmentInjector {
  void inject(AskListFragment fragment);
}
