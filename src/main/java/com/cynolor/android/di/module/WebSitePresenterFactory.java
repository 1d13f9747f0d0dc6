package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.WebSiteContract;
import com.cynolor.android.mvp.model.WebSiteModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebSitePresenterFactory implements Factory<WebSiteContract.Model> {
    private final WebSiteModule module;
    private final Provider<WebSiteModel> modelProvider;

    public WebSitePresenterFactory(WebSiteModule webSiteModule, Provider<WebSiteModel> provider) {
        this.module = webSiteModule;
        this.modelProvider = provider;
    }

    public static WebSitePresenterFactory create(WebSiteModule webSiteModule, Provider<WebSiteModel> provider) {
        return new WebSitePresenterFactory(webSiteModule, provider);
    }

    public WebSiteContract.Model providePresenter() {
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebSiteContract.Model get() {
        return providePresenter();
    }
}
