/*
 * Yields MessageFeedContract.Model: a SocialHotModel comes from the provider, passes unchanged
 * through SocialHotModule.bindModel, and is null-checked; get() simply calls providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageFeedContract;
import com.cynolor.android.mvp.model.SocialHotModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialHotPresenterFactory implements Factory<MessageFeedContract.Model> {
    private final SocialHotModule module;
    private final Provider<SocialHotModel> modelProvider;

    public SocialHotPresenterFactory(SocialHotModule socialHotModule, Provider<SocialHotModel> provider) {
        this.module = socialHotModule;
        this.modelProvider = provider;
    }

    public static SocialHotPresenterFactory create(SocialHotModule socialHotModule, Provider<SocialHotModel> provider) {
        return new SocialHotPresenterFactory(socialHotModule, provider);
    }

    public MessageFeedContract.Model providePresenter() {
        // The provider is asked again on each call, so any reuse of instances is up to it; a null
        // result makes checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageFeedContract.Model get() {
        return providePresenter();
    }
}
