/*
 * Declares the model call that fetches a page of papers, plus view callbacks that show them as a
 * grid, add a further page and mark the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.model.entity.hot.paper.PaperList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface PaperGridContract {

    interface Model extends IModel {
        Observable<BaseBean<PaperList>> getPaperList(String page);
    }

    interface View2 extends IView {
        void showPaperGrid(List<Paper> data, boolean hasMore);

        void onLoadFinished();

        /**
         * Takes the same paper list and hasMore flag as showPaperGrid, plus a leading isNextPage
         * flag.
         */
        void showPaperGridPage(boolean isNextPage, List<Paper> dataList, boolean hasMore);
    }

}
