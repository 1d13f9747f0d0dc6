/*
 * Contract for a component that injects dependencies into MineCommentAskFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.comment.MineCommentAskFragment;

public interface MineCommentAskFragmentInjector {
  void inject(MineCommentAskFragment fragment);
}
