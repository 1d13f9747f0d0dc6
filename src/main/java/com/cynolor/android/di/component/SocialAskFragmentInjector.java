/*
 * Contract for a component that injects dependencies into SocialAskFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.social.SocialAskFragment;

public interface SocialAskFragmentInjector {
  void inject(SocialAskFragment fragment);
}
