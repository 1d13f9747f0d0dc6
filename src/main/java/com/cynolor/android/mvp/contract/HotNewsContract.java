/*
 * Declares a paged hot news list. The model fetches by id and emits a HotNewsList wrapper, while
 * the view takes List<HotNews>, so the items must be taken out of the wrapper first.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.HotNews;
import com.cynolor.android.mvp.model.entity.HotNewsList;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both show methods pass hasMore, and the page variant also passes a refresh flag.
 */
public interface HotNewsContract {
    //热点新闻视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();

        //展示热点新闻列表
        void showHotNews(List<HotNews> historyLesions, boolean hasMore);

        //展示热点新闻页
        void showHotNewsPage(boolean refresh, List<HotNews> historyLesions, boolean hasMore);
    }

    //热点新闻模型接口
    interface Model extends IModel {
        //获取热点新闻列表方法
        Observable<BaseBean<HotNewsList>> getHotNewsList(String id);
    }
}
