/*
 * Contract for a component that injects dependencies into SearchPaperFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.search.SearchPaperFragment;

public interface SearchPaperFragmentInjector {
  void inject(SearchPaperFragment fragment);
}
