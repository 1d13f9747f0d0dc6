/*
 * Dagger factory for AddressModel: each get() builds a new model from the repository manager the
 * stored provider returns at that moment, so sharing of the manager is up to the provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddressModel_Factory implements Factory<AddressModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddressModel_Factory( Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddressModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static shortcut, equal to the constructor.
        return new AddressModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddressModel get() {

        return new AddressModel(repositoryManagerProvider.get());
    }
}
