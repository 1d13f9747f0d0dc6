/*
 * Contract for a component that injects dependencies into GoodListFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.search.GoodListFragment;

public interface GoodListFragmentInjector {
  void inject(GoodListFragment fragment);
}
