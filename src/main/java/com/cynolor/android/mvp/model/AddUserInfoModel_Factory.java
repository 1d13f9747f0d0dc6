package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddUserInfoModel_Factory implements b_2<AddUserInfoModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddUserInfoModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddUserInfoModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AddUserInfoModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddUserInfoModel get() {

        return new AddUserInfoModel(repositoryManagerProvider.get());
    }
}
