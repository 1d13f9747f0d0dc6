/*
 * Keeps the SaveCountContract view given at construction and supplies it, plus a WebSiteModel
 * typed as SaveCountContract.Model, to the WebSite factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.model.WebSiteModel;

public class WebSiteModule {
    private SaveCountContract.View2 view;

    public WebSiteModule(SaveCountContract.View2 view) {
        this.view = view;
    }

    SaveCountContract.Model bindModel(WebSiteModel webSiteModel) {
        return webSiteModel;
    }

    SaveCountContract.View2 getView() {
        return this.view;
    }
}
