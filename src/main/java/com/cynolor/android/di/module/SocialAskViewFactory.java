/*
 * Returns the AskListContract view that SocialAskModule's getView gives back, via get() or
 * provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SocialAskViewFactory implements Factory<AskListContract.View2> {
    private final SocialAskModule module;

    public SocialAskViewFactory(SocialAskModule socialAskModule) {
        this.module = socialAskModule;
    }

    public static SocialAskViewFactory create(SocialAskModule socialAskModule) {
        return new SocialAskViewFactory(socialAskModule);
    }

    public AskListContract.View2 provideView() {
        // A null from getView is turned by checkNotNull into a NullPointerException with the
        // message shown.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AskListContract.View2 get() {
        return provideView();
    }
}
