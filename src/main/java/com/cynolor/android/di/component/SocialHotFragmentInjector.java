/*
 * Contract implemented by SocialHotComponent for injecting SocialHotFragment instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.fragment.social.SocialHotFragment;

public interface SocialHotFragmentInjector {
  void inject(SocialHotFragment fragment);
}
