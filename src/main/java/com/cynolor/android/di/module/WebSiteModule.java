package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.WebSiteContract;
import com.cynolor.android.mvp.model.WebSiteModel;

public class WebSiteModule {
    private WebSiteContract.View2 view;

    public WebSiteModule(WebSiteContract.View2 view) {
        this.view = view;
    }

    WebSiteContract.Model bindModel(WebSiteModel webSiteModel) {
        return webSiteModel;
    }

    WebSiteContract.View2 getView() {
        return this.view;
    }
}
