/*
 * Declares the model calls that load a comment list by information id and like or forward it. The
 * view side has callbacks for like and forward counts, paged comment lists and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.Comment;
import com.cynolor.android.mvp.model.entity.hot.periodical.CommentList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CommentContract {

    interface Model extends IModel {
        /**
         * The payload is the CommentList wrapper, while the view methods take a plain List of
         * Comment.
         */
        Observable<BaseBean<CommentList>> getCommentList(String information_id);

        Observable<BaseBean> likeComment(String info_ids);

        Observable<BaseBean> transpondtComment(String info_id);
    }

    interface View2 extends IView {



        void showLikeCount(int likeCount);


        void showTranspondCount(int transpondCount);


        void showCommentList(List<Comment> commentList, boolean hasMore);

        void onLoadFinished();

        /**
         * Takes the same comment list and hasMore flag as showCommentList, plus a leading isAppend
         * flag.
         */
        void showCommentPage(boolean isAppend, List<Comment> data, boolean hasMore);
    }
}
