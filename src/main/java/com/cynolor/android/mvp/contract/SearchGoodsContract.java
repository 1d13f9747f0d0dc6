/*
 * Declares the model calls that search goods by name and add a good to the cart. The view
 * callbacks cover results, further result pages, a successful add and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchGoodsContract {

    interface Model extends IModel {
        /**
         * This returns the same SearchGoodList payload as SearchBrandContract.searchBrand.
         */
        Observable<BaseBean<SearchGoodList>> searchGoods(String name);

        Observable<BaseBean> addGoodToCar(String params);
    }

    interface View2 extends IView {
        void showGoodsResults(List<SearchGood> data, boolean hasNextPage);

        void showGoodsPage(boolean isAppend, List<SearchGood> dataList, boolean hasNextPage);

        void onAddToCartSuccess();

        void onLoadFinished();
    }

}
