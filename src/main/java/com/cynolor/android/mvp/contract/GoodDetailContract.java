/*
 * Declares the goods detail screen, which draws on several model calls keyed by a string id. These
 * return the detail, its comments as a GoodCommentList wrapper, and the collect status as a
 * wrapped Boolean. Collect, add-to-cart and cancel are actions that each emit an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.goods.GoodCommentList;
import com.cynolor.android.mvp.model.entity.goods.Goods;
import com.cynolor.android.mvp.model.entity.goods.GoodsComments;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * showGoodComments takes a plain list with no hasMore flag, so comment paging is not part of this
 * contract. The four success callbacks and hideLoading carry no data.
 */
public interface GoodDetailContract {
    //商品详情视图接口
    interface View2 extends IView {
        //展示商品详情
        void showGoodDetail(Goods goodsDetail);

        //展示收藏状态
        void showCollectStatus(boolean state);

        //展示商品评论列表
        void showGoodComments(List<GoodsComments> comments);

        //收藏成功
        void onCollectSuccess();

        //加入购物车成功
        void onAddToCarSuccess();

        //取消成功
        void onCancelSuccess();

        //取消收藏成功
        void onCancelCollectSuccess();

        //隐藏动画
        void hideLoading();
    }

    //商品详情模型接口
    interface Model extends IModel {
        //商品详情查询方法
        Observable<BaseBean<Goods>> queryGoodDetail(String id);

        //评论列表查询方法
        Observable<BaseBean<GoodCommentList>> queryGoodComments(String id);

        //添加收藏方法
        Observable<BaseBean> collect(String id);

        //收藏状态查询方法
        Observable<BaseBean<Boolean>> queryCollectStatus(String id);

        //加入购物车方法
        Observable<BaseBean> addGoodToCar(String id);

        //取消方法
        Observable<BaseBean> cancel(String id);
    }
}
