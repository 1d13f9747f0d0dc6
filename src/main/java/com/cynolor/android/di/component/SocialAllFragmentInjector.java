/*
 * Contract for a component that injects dependencies into SocialAllFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.social.SocialAllFragment;

public interface SocialAllFragmentInjector {
  void inject(SocialAllFragment fragment);
}
