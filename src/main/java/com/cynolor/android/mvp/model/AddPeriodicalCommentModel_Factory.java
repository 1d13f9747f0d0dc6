/*
 * Dagger factory for AddPeriodicalCommentModel: it holds a provider of the repository manager and,
 * on every get(), constructs a new model with the manager the provider returns at that moment.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AddPeriodicalCommentModel_Factory implements Factory<AddPeriodicalCommentModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AddPeriodicalCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    /**
     * Static entry point, equivalent to calling the constructor with the same provider.
     */
    public static AddPeriodicalCommentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        return new AddPeriodicalCommentModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddPeriodicalCommentModel get() {

        return new AddPeriodicalCommentModel(repositoryManagerProvider.get());
    }
}
