package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class GoodDetailModel_Factory implements b_2<GoodDetailModel> {
    private final a_2<j> repositoryManagerProvider;

    public GoodDetailModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static GoodDetailModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new GoodDetailModel_Factory(repositoryManagerProvider);
    }

    @Override
    public GoodDetailModel get() {

        return new GoodDetailModel(repositoryManagerProvider.get());
    }
}
