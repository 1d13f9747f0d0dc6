/*
 * Declares one model call that sends message content and the view callback for its success.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageSendContract {

    interface Model extends IModel {
        /**
         * The content is a single String and the reply is a raw BaseBean.
         */
        Observable<BaseBean> sendMessage(String content);
    }

    interface View2 extends IView {

        void onSendSuccess();
    }

}
