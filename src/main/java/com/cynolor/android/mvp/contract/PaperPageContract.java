/*
 * Declares a paper-page fetch by page string, with view callbacks for a first page, an appended
 * page and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PaperPageContract {

    interface Model extends IModel {
        Observable<BaseBean<PaperList>> getPaperList(String page);
    }

    interface View2 extends IView {
        /**
         * This boolean is named isNextPage, while showPaperPageAppend names its trailing flag
         * hasMore and its leading one isAppend.
         */
        void showPaperPage(List<Paper> paperList, boolean isNextPage);

        void onLoadFinished();

        void showPaperPageAppend(boolean isAppend, List<Paper> dataList, boolean hasMore);
    }

}
