/*
 * Declares the user's share page. The model fetches share info and statistics by id, each wrapped
 * in BaseBean, and uploads an icon given as one string.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.StatisticsEntity;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * showIconResult takes a url string, while addIcon emits an untyped BaseBean, so the url has to
 * come from somewhere other than that call's type.
 */
public interface MineShareContract {
    //我的分享视图接口
    interface View2 extends IView {
        //展示分享信息
        void showShareInfo(ShareEntity shareInfo);

        //展示我的数据统计
        void showMineCount(StatisticsEntity mineInfo);

        //显示头像
        void showIconResult(String url);
    }

    //我的分享模型接口
    interface Model extends IModel {
        //获取分享信息方法
        Observable<BaseBean<ShareEntity>> getShareAppInfo(String id);

        //获取我的数据方法
        Observable<BaseBean<StatisticsEntity>> getMineCount(String id);

        //上传头像方法
        Observable<BaseBean> addIcon(String icon);
    }
}
