/*
 * Declares the model calls that read, set and clear a paper's collected state by paper id. The
 * view callbacks cover the status and the success of each change.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PaperCollectContract {

    interface Model extends IModel {
        /**
         * The Boolean payload matches the boolean argument of showCollectStatus.
         */
        Observable<BaseBean<Boolean>> queryCollectStatus(String paperId);

        Observable<BaseBean> cancel(String paperId);

        Observable<BaseBean> collect(String paperId);
    }

    interface View2 extends IView {
        void showCollectStatus(boolean isCollected);

        void onCancelSuccess();

        void onCollectSuccess();
    }

}
