/*
 * Declares the single injection entry point for the contact-us activity.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.system.ContactUsActivity;

public interface ContactUsComponent {
  void inject(ContactUsActivity activity);
}
