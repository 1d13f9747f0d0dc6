/*
 * Contract for injecting dependencies into the NewsListFragment from the search package.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.search.NewsListFragment;

public interface NewsListFragmentInjector {
  void inject(NewsListFragment fragment);
}
