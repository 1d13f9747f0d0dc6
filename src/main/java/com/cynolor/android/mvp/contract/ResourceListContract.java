/*
 * Declares the model call that fetches a page of resources, plus view callbacks that show a list,
 * a further page and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.base.BaseContentListBean;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ResourceListContract {
    interface Model extends IModel {
        /**
         * The payload is the generic BaseContentListBean of ResourceEntity rather than a dedicated
         * list type.
         */
        Observable<BaseBean<BaseContentListBean<ResourceEntity>>> getResourceList(String page);
    }

    interface View2 extends IView {
        void showResourceList(List<ResourceEntity> resources, boolean hasNextPage);

        void showResourcePage(boolean isAppend, List<ResourceEntity> dataList, boolean hasNextPage);

        void onLoadFinished();
    }

}
