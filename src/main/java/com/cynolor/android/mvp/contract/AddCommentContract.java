/*
 * Pairs the model calls for posting, liking and forwarding a comment with the view callbacks that
 * report each success.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddCommentContract {

    interface Model extends IModel {
        /**
         * Each call returns an Observable of a raw BaseBean, with no typed payload.
         */
        Observable<BaseBean> addComment(String params);

        Observable<BaseBean> likeComment(String information_id);

        Observable<BaseBean> transpondtComment(String information_id);
    }

    interface View2 extends IView {
        void onAddSuccess();

        void onLikeSuccess();

        void onTranspondSuccess();
    }

}
