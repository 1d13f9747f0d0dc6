/*
 * Contract for a component that injects dependencies into MineCommentMessageFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.comment.MineCommentMessageFragment;

public interface MineCommentMessageFragmentInjector {
  void inject(MineCommentMessageFragment fragment);
}
