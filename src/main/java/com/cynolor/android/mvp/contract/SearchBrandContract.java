/*
 * Declares the model calls that search goods by a brand query and add a good to the cart from a
 * params string. The view callbacks cover results, further pages, a successful add and the end of
 * loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.model.entity.SearchGoodList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface SearchBrandContract {



    interface Model extends IModel {
        Observable<BaseBean<SearchGoodList>> searchBrand(String query);

        /**
         * This shares its name and signature with SearchGoodsContract.addGoodToCar.
         */
        Observable<BaseBean> addGoodToCar(String params);
    }

    interface View2 extends IView {

        void showSearchResults(List<SearchGood> data, boolean hasNextPage);

        void showSearchPage(boolean isLoadMore, List<SearchGood> dataList, boolean hasNextPage);

        void onAddToCartSuccess();

        void onLoadFinished();
    }

}
