package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class AddPeriodicalCommentModel_Factory implements b_2<AddPeriodicalCommentModel> {
    private final a_2<j> repositoryManagerProvider;

    public AddPeriodicalCommentModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static AddPeriodicalCommentModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new AddPeriodicalCommentModel_Factory(repositoryManagerProvider);
    }

    @Override
    public AddPeriodicalCommentModel get() {

        return new AddPeriodicalCommentModel(repositoryManagerProvider.get());
    }
}
