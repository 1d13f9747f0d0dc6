package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.mine.MineQuestionFragment;

public interface MineQuestionFragmentInjector {
  void inject(MineQuestionFragment fragment);
}
