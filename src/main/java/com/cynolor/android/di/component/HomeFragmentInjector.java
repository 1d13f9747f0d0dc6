/*
 * Contract for a component that injects dependencies into HomeFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.home.HomeFragment;

public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}
