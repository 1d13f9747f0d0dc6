/*
 * Declares the model calls behind a paper detail screen: detail and factor lookups, sending a
 * message by uuid, and the collect-status calls also found in PaperCollectContract. It also
 * fetches a download address. The view side has a callback for each result, plus hideLoading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.DownloadEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PaperDetailContract {

    interface Model extends IModel {
        Observable<BaseBean<Paper>> getPaperDetail(String paperId);

        Observable<BaseBean<List<FactorEntity>>> getPaperFactors(String paperId);

        Observable<BaseBean> sendMessage(String uuid);

        Observable<BaseBean<Boolean>> queryCollectStatus(String paperId);

        Observable<BaseBean> cancel(String paperId);

        Observable<BaseBean> collect(String paperId);

        /**
         * Unlike every other call here, this one takes no argument and returns a DownloadEntity
         * directly rather than wrapped in BaseBean.
         */
        Observable<DownloadEntity> getDownloadUrl();
    }

    interface View2 extends IView {

        void showPaperDetail(Paper paper);

        void showPaperFactors(List<FactorEntity> paperFactors);

        void hideLoading();

        void showMessageSent();

        void showCollectStatus(boolean isCollected);

        void showCollectSuccess();

        void showCancelCollectSuccess();

        /**
         * Receives the address as a String, not as the DownloadEntity.
         */
        void showDownloadUrl(String url);

    }
}
