package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AlChoiceModel_Factory implements b_2<AlChoiceModel> {
    private final a_2<j> repositoryManagerProvider;

    public AlChoiceModel_Factory( a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AlChoiceModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AlChoiceModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AlChoiceModel get() {

        return new AlChoiceModel(repositoryManagerProvider.get());
    }
}
