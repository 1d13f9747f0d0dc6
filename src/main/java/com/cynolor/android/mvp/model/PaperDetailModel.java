/*
 * Gathers every network call a paper detail screen uses: the detail itself, its factors, the
 * collect, cancel and collect-status calls, a question send, a like, share info and a download
 * link. Each method obtains the Retrofit ApiService through the manager held by BaseModel and
 * returns that call's Observable unchanged. The class keeps no state, so the calls may be made in
 * any order. The caller subscribes and handles threading and errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.DownloadEntity;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class PaperDetailModel extends BaseModel implements PaperDetailContract.Model {

    public PaperDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<Paper>> getPaperDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPaperDetail(id);
    }

    /**
     * collect and cancel go to separate endpoints; which one to call is decided by the caller, for
     * example from queryCollectStatus.
     */
    @Override
    public Observable<BaseBean> collect(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).collect(id);
    }

    @Override
    public Observable<BaseBean> cancel(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).cancel(id);
    }

    /**
     * Reads getGoodCollectStatus, whose BaseBean<Boolean> tells the caller the current collect
     * state.
     */
    @Override
    public Observable<BaseBean<Boolean>> queryCollectStatus(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodCollectStatus(id);
    }

    /**
     * Sends through sendAsk, so the message is posted as an ask.
     */
    @Override
    public Observable<BaseBean> sendMessage(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendAsk(id);
    }

    public Observable<BaseBean> paperLikeAction(boolean isLike, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPaperLike(id);
    }

    @Override
    public Observable<BaseBean<List<FactorEntity>>> getPaperFactors(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).hotPaperFactors(id);
    }

    /**
     * Also outside the contract; the token given here is passed straight to getShareInfo as its
     * argument.
     */
    public Observable<BaseBean<ShareEntity>> getShareAppInfo(String access_token) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getShareInfo(access_token);
    }

    /**
     * Unlike the other calls, the result is a bare DownloadEntity with no BaseBean wrapper, and
     * the request takes no argument.
     */
    @Override
    public Observable<DownloadEntity> getDownloadUrl() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getDownloadUrl();
    }

    /**
     * Logs only, when registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
