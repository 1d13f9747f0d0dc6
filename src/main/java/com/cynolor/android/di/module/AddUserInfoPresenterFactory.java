/*
 * Yields an AddUserInfoContract.Model by taking an AddUserInfoModel from the provider and passing
 * it through AddUserInfoModule.bindModel, which returns it unchanged as the interface type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.model.AddUserInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddUserInfoPresenterFactory implements Factory<AddUserInfoContract.Model> {
    private final AddUserInfoModule module;
    private final Provider<AddUserInfoModel> modelProvider;

    public AddUserInfoPresenterFactory(AddUserInfoModule addUserInfoModule, Provider<AddUserInfoModel> provider) {
        this.module = addUserInfoModule;
        this.modelProvider = provider;
    }

    public static AddUserInfoPresenterFactory create(AddUserInfoModule addUserInfoModule, Provider<AddUserInfoModel> provider) {
        return new AddUserInfoPresenterFactory(addUserInfoModule, provider);
    }

    public AddUserInfoContract.Model providePresenter() {
        // No caching happens here: each get() or providePresenter() call goes back to the
        // provider, and a null outcome makes checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AddUserInfoContract.Model get() {
        return providePresenter();
    }
}
