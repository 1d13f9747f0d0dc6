/*
 * Hands out the CollectionListContract view stored in CollectionModule through get() or
 * provideView().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CollectionListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionViewFactory implements Factory<CollectionListContract.View2> {
    private final CollectionModule module;

    public CollectionViewFactory(CollectionModule collectionModule) {
        this.module = collectionModule;
    }

    public static CollectionViewFactory create(CollectionModule collectionModule) {
        return new CollectionViewFactory(collectionModule);
    }

    public CollectionListContract.View2 provideView() {
        // Each call returns that same stored object; a null view, accepted without a check by the
        // module's constructor, is caught here by checkNotNull as a NullPointerException.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectionListContract.View2 get() {
        return provideView();
    }
}
