/*
 * Declares a goods category lookup. The model queries by a level id string and emits a BaseBean
 * wrapping a list of GoodCategory, which the view receives whole with no paging flag.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GoodCategoryContract {
    //商品筛选视图接口
    interface View2 extends IView {
        //展示商品分类
        void showGoodCategories(List<GoodCategory> categories);
    }

    //商品筛选模型接口
    interface Model extends IModel {
        //查询商品类别方法
        Observable<BaseBean<List<GoodCategory>>> queryGoodCategory(String levelId);
    }
}
