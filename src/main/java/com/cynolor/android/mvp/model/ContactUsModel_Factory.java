/*
 * Dagger factory that builds a new ContactUsModel on every get() call from the repository manager
 * its provider hands back at that time; create returns a factory wrapping the same provider.
 */
package com.cynolor.android.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ContactUsModel_Factory implements Factory<ContactUsModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    public ContactUsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ContactUsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {

        return new ContactUsModel_Factory(repositoryManagerProvider);
    }

    @Override
    public ContactUsModel get() {

        // A fresh model is made on each call.
        return new ContactUsModel(repositoryManagerProvider.get());
    }
}
