/*
 * Contract for a component that injects dependencies into PaperListFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.hot.PaperListFragment;

public interface PaperListFragmentInjector {
  void inject(PaperListFragment fragment);
}
