/*
 * Dagger factory that returns a new GoodDetailModel from each get() call, passing the repository
 * manager its provider yields at that call; the factory caches no model.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GoodDetailModel_Factory implements Factory<GoodDetailModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public GoodDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static GoodDetailModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static equivalent of the constructor.
        return new GoodDetailModel_Factory(repositoryManagerProvider);
    }

    @Override
    public GoodDetailModel get() {

        return new GoodDetailModel(repositoryManagerProvider.get());
    }
}
