package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddOrderModel_Factory implements b_2<AddOrderModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddOrderModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddOrderModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AddOrderModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddOrderModel get() {

        return new AddOrderModel(repositoryManagerProvider.get());
    }
}
