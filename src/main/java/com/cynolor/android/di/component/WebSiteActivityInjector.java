/*
 * Contract implemented by WebSiteComponent for injecting WebSiteActivity instances.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;

public interface WebSiteActivityInjector {
  void inject(WebSiteActivity activity);
}
