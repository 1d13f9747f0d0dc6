/*
 * Sends a paper-search keyword to the remote ApiService and returns the reply as an RxJava
 * Observable for the paper list contract. The model keeps no state of its own beyond the
 * repository manager it inherits from BaseModel.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class SearchPaperModel extends BaseModel implements PaperListContract.Model {

    public SearchPaperModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<PaperList>> getPaperList(String key) {
        // The key is passed through unchanged, and nothing here subscribes, so the caller chooses
        // when the request runs and on which threads.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchPaperForKey(key);
    }

    /**
     * This only fires if something registers the model as a lifecycle observer, and even then it
     * just writes a debug log line.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource", new Object[0]);
    }
}
