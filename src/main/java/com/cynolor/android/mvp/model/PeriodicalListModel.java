/*
 * Fetches the hot periodical list for one query type through ApiService. It returns the Observable
 * unchanged, so nothing happens until a caller subscribes and chooses the threads.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.PeriodicalList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class PeriodicalListModel extends BaseModel implements PeriodicalListContract.Model {
    public PeriodicalListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<BaseBean<PeriodicalList>> getHotPeriodicalList(String querytype) {
        // querytype is passed through exactly as given; no default is put in for a null or empty
        // value.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPeriodicalList(querytype);
    }
    /**
     * Marked for ON_PAUSE; once registered as a lifecycle observer it only logs a debug message.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
