/*
 * Declares replying to a message. The model adds a comment or sends a one-click reply, each from
 * one string, and each emits an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageReplyContract {
    //消息回复视图接口
    interface View2 extends IView {
        //回调
        void onAddCommentSuccess();
        /**
         * Matches sendMessage and takes no data.
         */
        void onSendSuccess();
    }

    //消息回复模型接口
    interface Model extends IModel {
        //添加评论
        Observable<BaseBean> addComment(String comments);
        //一键回复
        Observable<BaseBean> sendMessage(String message);
    }
}
