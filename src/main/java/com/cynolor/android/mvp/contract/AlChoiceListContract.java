/*
 * Declares a paged list of AlPeriodicalEntity items. The model fetches by an id string and emits a
 * BaseBean wrapping a plain list, which is the same element type the view methods take.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Both show methods pass hasMore with the items, and the page variant also passes a refresh flag.
 * onRefreshComplete carries no data.
 */
public interface AlChoiceListContract {
    //嗨点精选视图接口
    interface View2 extends IView {
        //回调
        void onRefreshComplete();

        //展示嗨点精选列表
        void showAlChoices(List<AlPeriodicalEntity> choices, boolean hasMore);

        //展示嗨点精选页
        void showAlChoicePage(boolean refresh, List<AlPeriodicalEntity> choices, boolean hasMore);
    }

    //嗨点精选模型接口
    interface Model extends IModel {
        //获取嗨点精选列表方法
        Observable<BaseBean<List<AlPeriodicalEntity>>> getAlChoiceList(String id);
    }
}
