package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class EditUserInfoModel_Factory implements b_2<EditUserInfoModel> {
    private final a_2<j> repositoryManagerProvider;

    public EditUserInfoModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static EditUserInfoModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new EditUserInfoModel_Factory(repositoryManagerProvider);
    }

    @Override
    public EditUserInfoModel get() {

        return new EditUserInfoModel(repositoryManagerProvider.get());
    }
}
