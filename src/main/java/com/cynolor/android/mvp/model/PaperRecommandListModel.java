/*
 * Implements PaperPageContract.Model by reading papers from ApiService.recommandPaperList. The
 * Observable is returned unchanged, and the caller subscribes to it and handles its errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class PaperRecommandListModel extends BaseModel implements PaperPageContract.Model {

    public PaperRecommandListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Has the same return type as PaperListModel.getPaperList, so the same PaperList handling fits
     * both sources.
     */
    @Override
    public Observable<BaseBean<PaperList>> getPaperList(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).recommandPaperList(id);
    }

    /**
     * Logging only; it is invoked only when registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
