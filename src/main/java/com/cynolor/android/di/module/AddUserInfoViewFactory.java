/*
 * Hands out the AddUserInfoContract view stored in AddUserInfoModule; get() and provideView()
 * return the same thing.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddUserInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUserInfoViewFactory implements Factory<AddUserInfoContract.View2> {
    private final AddUserInfoModule module;

    public AddUserInfoViewFactory(AddUserInfoModule addUserInfoModule) {
        this.module = addUserInfoModule;
    }

    public static AddUserInfoViewFactory create(AddUserInfoModule addUserInfoModule) {
        return new AddUserInfoViewFactory(addUserInfoModule);
    }

    public AddUserInfoContract.View2 provideView() {
        // A null view passed to the module's constructor only surfaces here, where checkNotNull
        // throws a NullPointerException with the message.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddUserInfoContract.View2 get() {
        return provideView();
    }
}
