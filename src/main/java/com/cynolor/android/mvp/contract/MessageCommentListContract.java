/*
 * Declares the comment list on a message. The model emits a MessageCommentEntity rather than a
 * list, while the view takes List<MessageCommentResultEntity>, so items must be extracted before
 * display. Like and transpond emit untyped BaseBean, and unread and like counts reach the view as
 * plain ints.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.MessageCommentEntity;
import com.cynolor.android.mvp.model.entity.message.MessageCommentResultEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both list methods pass hasMore, and the page variant also passes a refresh flag.
 * onRefreshComplete carries no data.
 */
public interface MessageCommentListContract {
    //消息评论视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();

        //展示评论列表
        void showMessageComments(List<MessageCommentResultEntity> comments, boolean hasMore);

        //展示评论页
        void showMessageCommentPage(boolean refresh, List<MessageCommentResultEntity> comments, boolean hasMore);

        //展示未读消息数
        void showUnreadCount(int count);

        //展示点赞数量
        void showLikeCount(int num);
    }

    //消息评论模型接口
    interface Model extends IModel {
        //获取消息评论列表方法
        Observable<BaseBean<MessageCommentEntity>> getMessageList(String id);

        //点赞方法
        Observable<BaseBean> likeMessage(String id);

        //转发方法
        Observable<BaseBean> transpondMessage(String id);
    }
}
