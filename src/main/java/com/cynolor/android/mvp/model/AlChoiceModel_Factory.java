/*
 * Dagger factory that constructs a new AlChoiceModel on every get() call, using the repository
 * manager its provider returns at that time; it keeps no model instance of its own.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class AlChoiceModel_Factory implements Factory<AlChoiceModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public AlChoiceModel_Factory( Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AlChoiceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        // Static equivalent of the constructor.
        return new AlChoiceModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AlChoiceModel get() {

        return new AlChoiceModel(repositoryManagerProvider.get());
    }
}
