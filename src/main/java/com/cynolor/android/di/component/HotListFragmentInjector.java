/*
 * Contract for injecting dependencies into the NewsListFragment from the hot package.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.hot.NewsListFragment;

public interface HotListFragmentInjector {
  void inject(NewsListFragment fragment);
}
