/*
 * Keeps the ResourceDetailContract view given at construction for getView; bindModel only widens a
 * ResourceModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.ResourceModel;

public class ResourceModule {
    private ResourceDetailContract.View2 view;

    public ResourceModule(ResourceDetailContract.View2 view) {
        this.view = view;
    }

    ResourceDetailContract.Model bindModel(ResourceModel resourceModel) {
        return resourceModel;
    }

    ResourceDetailContract.View2 getView() {
        return this.view;
    }
}
