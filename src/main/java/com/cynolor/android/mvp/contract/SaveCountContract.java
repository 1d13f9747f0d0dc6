/*
 * Declares recording a view count for an id. The model emits an untyped BaseBean.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface SaveCountContract {
    //浏览视图接口
    interface View2 extends IView {
        /**
         * Takes no arguments and only signals success.
         */
        void onSaveCountSuccess();
    }

    //浏览模型接口
    interface Model extends IModel {
        //浏览方法
        Observable<BaseBean> saveCount(String id);
    }
}
