/*
 * Declares paged goods comments, with separate model calls for the first page and for further
 * pages. Both refresh and loadMore emit a GoodCommentList wrapper, so the view's GoodsComments
 * list must be taken out of it.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.cynolor.android.mvp.model.entity.goods.GoodsComments;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * First and later pages use two separate view methods rather than one refresh boolean, and each
 * passes hasMore.
 */
public interface GoodCommentsContract {
    //商品评论视图接口
    interface View2 extends IView {
        //展示商品评论列表
        void showComments(List<GoodsComments> comments, boolean hasMore);

        //展示更多商品评论
        void showMoreComments(List<GoodsComments> comments, boolean hasMore);
    }

    //商品评论模型接口
    interface Model extends IModel {
        //刷新方法
        Observable<BaseBean<GoodCommentList>> refresh(String id);

        //加载更多方法
        Observable<BaseBean<GoodCommentList>> loadMore(String id);
    }
}
