/*
 * Loads the papers of one periodical, keyed by periodicalId, through ApiService's
 * hotPeriodicalArticel call. The Observable is handed back without subscribing, so the caller
 * picks threads and handles errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import timber.log.Timber;

public class PeriodicalPaperListModel extends BaseModel implements PaperGridContract.Model {

    public PeriodicalPaperListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseBean<PaperList>> getPaperList(String periodicalId) {
        // periodicalId is forwarded unchanged; the response arrives wrapped as a PaperList inside
        // BaseBean.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPeriodicalArticel(periodicalId);
    }

    /**
     * Bound to ON_PAUSE once added as a lifecycle observer; it only writes a debug log.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
