package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddressModel_Factory implements b_2<AddressModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddressModel_Factory( a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddressModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AddressModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddressModel get() {

        return new AddressModel(repositoryManagerProvider.get());
    }
}
