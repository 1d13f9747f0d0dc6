/*
 * Supplies a MineShareContract.Model by taking an AddIconModel from the injected provider and
 * passing it through AddIconModule.bindModel; get() and providePresenter() yield the same result.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.mvp.model.AddIconModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddIconPresenterFactory implements Factory<MineShareContract.Model> {
    private final AddIconModule module;
    private final Provider<AddIconModel> modelProvider;

    public AddIconPresenterFactory(AddIconModule addIconModule, Provider<AddIconModel> provider) {
        this.module = addIconModule;
        this.modelProvider = provider;
    }

    public static AddIconPresenterFactory create(AddIconModule addIconModule, Provider<AddIconModel> provider) {
        return new AddIconPresenterFactory(addIconModule, provider);
    }

    public MineShareContract.Model providePresenter() {
        // The provider is asked again on every call and nothing is cached here; a null from
        // bindModel makes checkNotNull throw a NullPointerException carrying the message.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineShareContract.Model get() {
        return providePresenter();
    }
}
