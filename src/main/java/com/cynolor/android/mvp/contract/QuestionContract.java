/*
 * Declares the model calls for a question's comment thread: reloading it by question id, adopting
 * a comment, and posting, liking, reporting, blocking, forwarding or deleting one. Every call
 * except refresh and addComment is keyed by a comment id. The view callbacks report results and
 * the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface QuestionContract {

    interface Model extends IModel {
        Observable<BaseBean<List<QuestionComment>>> refresh(String question_id);

        /**
         * One call covers both values of isAdopt, and the comment is named by its id string.
         */
        Observable<BaseBean> adopt(boolean isAdopt, String question_comment_id);

        Observable<BaseBean> addComment(String params);

        Observable<BaseBean> likeMessage(String question_comment_id);

        Observable<BaseBean> report(String question_comment_id);

        Observable<BaseBean> pullBlack(String question_comment_id);

        Observable<BaseBean> transpondMessage(String question_comment_id);

        Observable<BaseBean> deleteMessage(String question_comment_id);
    }

    interface View2 extends IView {

        void showCommentList(List<QuestionComment> data, boolean hasMore);

        /**
         * Unlike the other result callbacks, this one receives a boolean and an int position.
         */
        void showAdoptResult(boolean isRequest, int position);

        void onCommentSuccess();

        void onLikeSuccess();

        void onDeleteSuccess();

        void onReportSuccess();

        void onBlackSuccess();

        void onLoadFinished();
    }

}
