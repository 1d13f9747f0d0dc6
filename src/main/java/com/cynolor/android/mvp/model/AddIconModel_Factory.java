package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddIconModel_Factory implements b_2<AddIconModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddIconModel_Factory(a_2<j> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddIconModel_Factory create(a_2<j> repositoryManagerProvider) {
        return new AddIconModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddIconModel get() {
        return new AddIconModel(repositoryManagerProvider.get());
    }
}
