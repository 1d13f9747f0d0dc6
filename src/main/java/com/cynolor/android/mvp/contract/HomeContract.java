/*
 * Declares the home screen's two loads. Home data comes as a bare HomeDateEntity Observable, not
 * wrapped in BaseBean like every other call in these contracts, while version info is wrapped as
 * BaseBean of UpdateEntity.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * showHomeData takes an isNew flag alongside the data.
 */
public interface HomeContract {
    //首页视图接口
    interface View2 extends IView {
        //展示首页数据
        void showHomeData(HomeDateEntity homeData, boolean isNew);

        //版本更新
        void showVersion(UpdateEntity version);
    }

    //首页模型接口
    interface Model extends IModel {
        //获取首页数据方法
        Observable<HomeDateEntity> getHomeData();

        //获取版本信息方法
        Observable<BaseBean<UpdateEntity>> getVersion();
    }
}
