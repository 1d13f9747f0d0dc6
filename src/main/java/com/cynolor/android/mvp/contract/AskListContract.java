/*
 * Declares a question list fetched by id. The model emits an AskList wrapper, while the view takes
 * List<AskEntity>, so the items are unwrapped before display. Like and transpond calls emit
 * untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.model.entity.question.AskList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Its members match AskFeedContract and AskRefreshContract in signature; only their order and
 * parameter names differ.
 */
public interface AskListContract {
    //消息列表视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();
        //展示未读消息数
        void showUnreadCount(int count);
        //展示消息列表
        void showAsks(List<AskEntity> messages, boolean hasMore);
        //展示消息页
        void showAskPage(boolean refresh, List<AskEntity> messages, boolean hasMore);
        //展示点赞数量
        void showLikeCount(int num);
    }

    //消息列表模型接口
    interface Model extends IModel {
        //获取消息列表方法
        Observable<BaseBean<AskList>> getMessageList(String id);
        //点赞方法
        Observable<BaseBean> likeMessage(String id);
        //转发方法
        Observable<BaseBean> transpondMessage(String id);
    }
}
