/*
 * Declares a comment thread with actions on a post. Like, transpond, delete, report, pullBlack and
 * addComment each emit an untyped BaseBean, while refresh emits a list of Comment directly, with
 * no wrapper type.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * showComments passes hasMore but has no page variant with a refresh flag, unlike the other list
 * contracts here.
 */
public interface CommentContract2 {
    //评论视图接口
    interface View2 extends IView {
        //回调
        void onLikeSuccess();
        /**
         * Matches addComment and takes no data.
         */
        void onAddCommentSuccess();
        /**
         * Matches transpondMessage.
         */
        void onTranspondSuccess();
        /**
         * Matches deleteMessage.
         */
        void onDeleteSuccess();
        /**
         * Matches report.
         */
        void onReportSuccess();
        //展示评论列表
        void showComments(List<Comment> historyLesions, boolean hasMore);
    }

    //评论模型接口
    interface Model extends IModel {
        //点赞方法
        Observable<BaseBean> likeMessage(String id);
        //转发方法
        Observable<BaseBean> transpondMessage(String id);
        //删帖方法
        Observable<BaseBean> deleteMessage(String id);
        //举报方法
        Observable<BaseBean> report(String id);
        //获取评论列表方法
        Observable<BaseBean<List<Comment>>> refresh(String id);
        //添加评论方法
        Observable<BaseBean> addComment(String note);

        /**
         * Takes an id and emits an untyped BaseBean, like the other action calls.
         */
        Observable<BaseBean> pullBlack(String id);
    }
}
