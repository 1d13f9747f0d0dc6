package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddressEditModel_Factory implements b_2<AddressEditModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddressEditModel_Factory( a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddressEditModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AddressEditModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddressEditModel get() {

        return new AddressEditModel(repositoryManagerProvider.get());
    }
}
