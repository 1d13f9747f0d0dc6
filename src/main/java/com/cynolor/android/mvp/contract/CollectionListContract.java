/*
 * Declares a paged favourites list. The model queries by id and emits a CollectionList wrapper,
 * while the view takes List<CollectionEntity>, so the items must be pulled out of the wrapper
 * first.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.model.entity.collection.CollectionList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both show methods pass hasMore, and the page variant also passes a refresh flag.
 */
public interface CollectionListContract {
    //收藏列表视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();
        //显示收藏列表
        void showCollections(List<CollectionEntity> collections, boolean hasMore);
        //展示收藏页
        void showCollectionPage(boolean refresh, List<CollectionEntity> collections, boolean hasMore);
    }

    //收藏列表模型接口
    interface Model extends IModel {
        //查询收藏方法
        Observable<BaseBean<CollectionList>> queryCollection(String id);
    }
}
