/*
 * Dagger factory that, on each get(), asks its provider for a repository manager and wraps it in a
 * new CollectionModel. The factory holds the provider rather than its value, so the provider is
 * read on every call.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class CollectionModel_Factory implements Factory<CollectionModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public CollectionModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static CollectionModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static form of the constructor.
        return new CollectionModel_Factory(repositoryManagerProvider);
    }

    @Override
    public CollectionModel get() {

        return new CollectionModel(repositoryManagerProvider.get());
    }
}
