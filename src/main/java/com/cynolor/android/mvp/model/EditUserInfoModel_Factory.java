/*
 * Dagger factory for EditUserInfoModel: it stores a provider of the repository manager and calls
 * it inside every get(), so each call returns a new model built with whatever manager the provider
 * supplies.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class EditUserInfoModel_Factory implements Factory<EditUserInfoModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public EditUserInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static EditUserInfoModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static equivalent of the constructor.
        return new EditUserInfoModel_Factory(repositoryManagerProvider);
    }

    @Override
    public EditUserInfoModel get() {

        return new EditUserInfoModel(repositoryManagerProvider.get());
    }
}
