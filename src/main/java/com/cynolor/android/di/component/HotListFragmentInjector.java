package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.hot.HotListFragment;

public interface HotListFragmentInjector {
  void inject(HotListFragment fragment);
}
