/*
 * Dagger factory that creates a new AddressEditModel whenever get() is called, passing the
 * repository manager its provider returns at that call; create is a static alternative to the
 * constructor.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddressEditModel_Factory implements Factory<AddressEditModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddressEditModel_Factory( Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddressEditModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        return new AddressEditModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddressEditModel get() {

        // No instance is reused between calls.
        return new AddressEditModel(repositoryManagerProvider.get());
    }
}
