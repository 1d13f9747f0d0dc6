package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.mine.MineReplyFragment;

public interface MineReplyFragmentInjector {
  void inject(MineReplyFragment fragment);
}
