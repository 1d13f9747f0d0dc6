package com.cynolor.android.mvp.model;

import b.a.b_2;

import com.jess.arms.c.j;

import javax.a.a_2;

public final class GoodCommentModel_Factory implements b_2<GoodCommentModel> {
    private final a_2<j> repositoryManagerProvider;

    public GoodCommentModel_Factory(a_2<j> repositoryManagerProvider) {

        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static GoodCommentModel_Factory create(a_2<j> repositoryManagerProvider) {

        return new GoodCommentModel_Factory(repositoryManagerProvider);
    }

    @Override
    public GoodCommentModel get() {

        return new GoodCommentModel(repositoryManagerProvider.get());
    }
}
