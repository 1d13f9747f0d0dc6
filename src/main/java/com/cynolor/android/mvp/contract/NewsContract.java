/*
 * Declares the model call that fetches one page of hot news, plus view callbacks that show the
 * list, a further page and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.hot.periodical.News;
import com.cynolor.android.mvp.model.entity.hot.periodical.NewsList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NewsContract {


    interface Model extends IModel {
        /**
         * The page argument is a String, and the payload is the NewsList wrapper rather than a
         * List of News.
         */
        Observable<BaseBean<NewsList>> getHotNewsList(String page);
    }



    interface View2 extends IView {

        void showNewsList(List<News> newsList, boolean isRefresh);

        void onLoadFinished();

        void showNewsPage(boolean isNextPage, List<News> newsList, boolean isRefresh);
    }
}
