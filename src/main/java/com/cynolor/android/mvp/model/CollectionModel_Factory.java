package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class CollectionModel_Factory implements b_2<CollectionModel> {
    private final a_2<j> repositoryManagerProvider;

    public CollectionModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static CollectionModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new CollectionModel_Factory(repositoryManagerProvider);
    }

    @Override
    public CollectionModel get() {

        return new CollectionModel(repositoryManagerProvider.get());
    }
}
