/*
 * Declares one injection method that supplies dependencies to an AddOrderActivity.
 */
package com.cynolor.android.di.component;

import com.cynolor.android.mvp.ui.activity.user.AddOrderActivity;

public interface AddOrderComponent {

    void inject(AddOrderActivity activity);
}
