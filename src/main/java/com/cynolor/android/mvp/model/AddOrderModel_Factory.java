/*
 * Dagger factory that returns a new AddOrderModel on each get(), reading the repository manager
 * from its provider at call time; create is a static shortcut to the constructor.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddOrderModel_Factory implements Factory<AddOrderModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddOrderModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddOrderModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        return new AddOrderModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddOrderModel get() {

        // A fresh instance is made on every call; nothing is cached here.
        return new AddOrderModel(repositoryManagerProvider.get());
    }
}
