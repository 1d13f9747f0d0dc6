/*
 * Returns the SaveCountContract view held by WebSiteModule, through get() or provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SaveCountContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebSiteViewFactory implements Factory<SaveCountContract.View2> {
    private final WebSiteModule module;

    public WebSiteViewFactory(WebSiteModule webSiteModule) {
        this.module = webSiteModule;
    }

    public static WebSiteViewFactory create(WebSiteModule webSiteModule) {
        return new WebSiteViewFactory(webSiteModule);
    }

    public SaveCountContract.View2 provideView() {
        // Every call returns the view passed to the module's constructor; a null there surfaces
        // here as a NullPointerException from checkNotNull.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SaveCountContract.View2 get() {
        return provideView();
    }
}
