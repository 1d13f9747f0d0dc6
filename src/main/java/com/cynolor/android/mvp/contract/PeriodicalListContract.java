/*
 * Declares the model call that fetches hot periodicals from a query string, plus view callbacks
 * that show a list, a further page and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.model.entity.hot.periodical.PeriodicalList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PeriodicalListContract {

    interface Model extends IModel {
        Observable<BaseBean<PeriodicalList>> getHotPeriodicalList(String query);
    }

    interface View2 extends IView {
        void showPeriodicalList(List<Periodical> periodicals, boolean hasNextPage);

        void onLoadFinished();

        /**
         * Adds a leading isNextPage flag to the same list and hasNextPage arguments that
         * showPeriodicalList takes.
         */
        void showPeriodicalPage(boolean isNextPage, List<Periodical> dataList, boolean hasNextPage);
    }

}
