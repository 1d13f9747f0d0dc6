/*
 * Keeps the ResourceListContract view given at construction for getView; bindModel only widens a
 * ResourceListModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.ResourceListModel;

public class ResourceListModule {
    private ResourceListContract.View2 view;

    public ResourceListModule(ResourceListContract.View2 view) {
        this.view = view;
    }

    ResourceListContract.Model bindModel(ResourceListModel resourceListModel) {
        return resourceListModel;
    }

    ResourceListContract.View2 getView() {
        return this.view;
    }
}
