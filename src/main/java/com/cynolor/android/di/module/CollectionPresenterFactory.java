/*
 * Supplies CollectionListContract.Model by obtaining a CollectionModel from the provider and
 * handing it through CollectionModule.bindModel, which returns it as the interface; get()
 * delegates to providePresenter().
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.CollectionModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionPresenterFactory implements Factory<CollectionListContract.Model> {
    private final CollectionModule module;
    private final Provider<CollectionModel> modelProvider;

    public CollectionPresenterFactory(CollectionModule collectionModule, Provider<CollectionModel> provider) {
        this.module = collectionModule;
        this.modelProvider = provider;
    }

    public static CollectionPresenterFactory create(CollectionModule collectionModule, Provider<CollectionModel> provider) {
        return new CollectionPresenterFactory(collectionModule, provider);
    }

    public CollectionListContract.Model providePresenter() {
        // The provider is called on every request and the factory holds no instance itself; a null
        // bound model makes checkNotNull throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.bindModel(this.modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CollectionListContract.Model get() {
        return providePresenter();
    }
}
