/*
 * Dagger factory that builds an AddIconModel on each get() call. It pulls a repository manager
 * from the held provider at that moment rather than at construction, so the provider decides
 * whether the manager is shared.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddIconModel_Factory implements Factory<AddIconModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddIconModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddIconModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
        return new AddIconModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddIconModel get() {
        return new AddIconModel(repositoryManagerProvider.get());
    }
}
