/*
 * Produces AskListContract.Model by taking a SocialAskModel from the provider and passing it to
 * the SocialAskModule's bindModel, then null-checking what comes back; get() delegates to
 * providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SocialAskModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialAskPresenterFactory implements Factory<AskListContract.Model> {
    private final SocialAskModule module;
    private final Provider<SocialAskModel> modelProvider;

    public SocialAskPresenterFactory(SocialAskModule socialAskModule, Provider<SocialAskModel> provider) {
        this.module = socialAskModule;
        this.modelProvider = provider;
    }

    public static SocialAskPresenterFactory create(SocialAskModule socialAskModule, Provider<SocialAskModel> provider) {
        return new SocialAskPresenterFactory(socialAskModule, provider);
    }

    public AskListContract.Model providePresenter() {
        // No instance is cached here, so every call goes back to the provider; a null from
        // bindModel makes checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AskListContract.Model get() {
        return providePresenter();
    }
}
