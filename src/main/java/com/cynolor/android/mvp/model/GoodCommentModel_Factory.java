/*
 * Dagger factory that creates a new GoodCommentModel each time get() runs, fetching the repository
 * manager from its provider at that moment rather than once when the factory is built.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class GoodCommentModel_Factory implements Factory<GoodCommentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public GoodCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static GoodCommentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static equivalent of the constructor.
        return new GoodCommentModel_Factory(repositoryManagerProvider);
    }

    @Override
    public GoodCommentModel get() {

        return new GoodCommentModel(repositoryManagerProvider.get());
    }
}
