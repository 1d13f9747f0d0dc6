package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import c.a.a_2;

import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.c.j;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PeriodicalCommentDetailModel extends BaseModel implements AddCommentContract.Model {

    public PeriodicalCommentDetailModel(j repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> likeComment(String id) {
        return mRepositoryManager.a(ApiService.class).addPeriodicalLike(id);
    }

    @Override
    public Observable<BaseBean> addComment(String id) {
        return mRepositoryManager.a(ApiService.class).addPeriodicalComment(id);
    }

    @Override
    public Observable<BaseBean> transpondtComment(String id) {
        return mRepositoryManager.a(ApiService.class).journalTranspond(id);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        a_2.a("Release Resource");
    }
}
