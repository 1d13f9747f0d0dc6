/*
 * Keeps the CollectionListContract view passed to its constructor and supplies it, plus a
 * CollectionModel typed as CollectionListContract.Model, to the collection factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;

public class CollectionModule {
    private CollectionListContract.View2 view;

    public CollectionModule(CollectionListContract.View2 view) {
        this.view = view;
    }

    /**
     * Passes the model back as is, under the contract's Model type.
     */
    CollectionListContract.Model bindModel(CollectionModel collectionModel) {
        return collectionModel;
    }

    CollectionListContract.View2 getView() {
        return this.view;
    }
}
