package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class ContactUsModel_Factory implements b_2<ContactUsModel> {
    private final a_2<j> repositoryManagerProvider;

    public ContactUsModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static ContactUsModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new ContactUsModel_Factory(repositoryManagerProvider);
    }

    @Override
    public ContactUsModel get() {

        return new ContactUsModel(repositoryManagerProvider.get());
    }
}
