/*
 * Declares goods search. The model searches by a keyword string and emits a SearchGoodList
 * wrapper, while the view takes List<SearchGood> with hasMore, either plainly or in a page variant
 * with a refresh flag. Adding to the cart emits an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * hideLoading and onRefreshComplete take no data.
 */
public interface GoodSearchContract {
    //商品搜索视图接口
    interface View2 extends IView {
        //展示查询结果
        void showSearchResults(List<SearchGood> results, boolean hasMore);

        //展示搜索页
        void showSearchPage(boolean refresh, List<SearchGood> results, boolean hasMore);

        //隐藏动画
        void hideLoading();

        //添加成功
        void onAddToCarSuccess();

        //刷新结束
        void onRefreshComplete();
    }

    //商品搜索模型接口
    interface Model extends IModel {
        //搜索方法
        Observable<BaseBean<SearchGoodList>> searchGoods(String keyword);

        //购物车添加方法
        Observable<BaseBean> addGoodToCar(String id);
    }
}
