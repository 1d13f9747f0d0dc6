/*
 * Dagger factory producing a new AddUserInfoModel per get() call from the repository manager
 * supplied by the held provider; the provider is queried on each call, not once.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddUserInfoModel_Factory implements Factory<AddUserInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddUserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddUserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        return new AddUserInfoModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddUserInfoModel get() {

        // Two calls give two distinct model objects.
        return new AddUserInfoModel(repositoryManagerProvider.get());
    }
}
