/*
 * Supplies the two network calls a periodical detail screen needs: the periodical record and a
 * list of paper factors, each keyed by a header string. Both methods fetch ApiService from the
 * repository manager held by BaseModel and return the Observable as is, so subscribing, threads
 * and error handling stay with the caller.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PeriodicalDetailContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import timber.log.Timber;

public class PeriodicalDetailModel extends BaseModel implements PeriodicalDetailContract.Model {

    public PeriodicalDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseBean<Periodical>> getPeriodicalDetail(String header) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPeriodicalDetail(header);
    }

    @Override
    public Observable<BaseBean<List<FactorEntity>>> getPaperFactors(String header) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPaperFactors(header);
    }

    /**
     * Runs on ON_PAUSE only after this model is added as a lifecycle observer; all it does is
     * write a debug log line.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

}
