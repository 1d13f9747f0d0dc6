/*
 * Declares the model calls that load a resource's detail and read, set or clear its collected
 * state. The view callbacks show the detail and the status, report each change and hide loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ResourceDetailContract {

    interface Model extends IModel {

        /**
         * The payload is a ResourceEntity, the same type that ResourceListContract pages through.
         */
        Observable<BaseBean<ResourceEntity>> queryDetail(String resourceId);

        Observable<BaseBean<Boolean>> queryCollectStatus(String id);

        Observable<BaseBean> cancel(String id);

        Observable<BaseBean> collect(String id);
    }

    interface View2 extends IView {

        void showResourceDetail(ResourceEntity resource);

        void showCollectStatus(boolean isCollected);

        void onCollectSuccess();

        void onCancelCollectSuccess();

        void hideLoading();
    }

}
