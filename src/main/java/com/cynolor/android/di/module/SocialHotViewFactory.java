/*
 * Supplies the MessageFeedContract view stored in SocialHotModule; get() delegates to
 * provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageFeedContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialHotViewFactory implements Factory<MessageFeedContract.View2> {
    private final SocialHotModule module;

    public SocialHotViewFactory(SocialHotModule socialHotModule) {
        this.module = socialHotModule;
    }

    public static SocialHotViewFactory create(SocialHotModule socialHotModule) {
        return new SocialHotViewFactory(socialHotModule);
    }

    public MessageFeedContract.View2 provideView() {
        // The same view object comes back every time; had the module been built with null,
        // checkNotNull throws a NullPointerException here.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MessageFeedContract.View2 get() {
        return provideView();
    }
}
