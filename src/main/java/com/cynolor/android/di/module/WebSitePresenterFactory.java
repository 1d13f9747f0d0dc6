/*
 * Provides SaveCountContract.Model by fetching a WebSiteModel from the injected provider and
 * returning it through WebSiteModule.bindModel; get() delegates to providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.model.WebSiteModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebSitePresenterFactory implements Factory<SaveCountContract.Model> {
    private final WebSiteModule module;
    private final Provider<WebSiteModel> modelProvider;

    public WebSitePresenterFactory(WebSiteModule webSiteModule, Provider<WebSiteModel> provider) {
        this.module = webSiteModule;
        this.modelProvider = provider;
    }

    public static WebSitePresenterFactory create(WebSiteModule webSiteModule, Provider<WebSiteModel> provider) {
        return new WebSitePresenterFactory(webSiteModule, provider);
    }

    public SaveCountContract.Model providePresenter() {
        // Each call reaches the provider anew, with nothing cached here; a null bound model makes
        // checkNotNull throw a NullPointerException with the message.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SaveCountContract.Model get() {
        return providePresenter();
    }
}
