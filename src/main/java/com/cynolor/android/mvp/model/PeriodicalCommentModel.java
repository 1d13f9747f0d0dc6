package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.CommentList;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PeriodicalCommentModel extends BaseModel implements CommentContract.Model {

    public PeriodicalCommentModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<CommentList>> getCommentList(String id) {
        return mRepositoryManager.a(ApiService.class).getPeriodicalCommentList(id);
    }

    @Override
    public Observable<BaseBean> likeComment(String id) {
        return mRepositoryManager.a(ApiService.class).addPeriodicalLike(id);
    }

    @Override
    public Observable<BaseBean> transpondtComment(String id) {
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
