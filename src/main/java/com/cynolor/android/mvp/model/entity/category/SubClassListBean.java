/*
 * Middle level of the category tree: a subclass name paired with the BrandAndPicListBean items
 * listed under it.
 */
package com.cynolor.android.mvp.model.entity.category;

import java.util.List;

public class SubClassListBean {


    private List<BrandAndPicListBean> brandAndPicList;
    private String subClassName;

    /**
     * Returns the stored reference, which is null rather than empty until setBrandAndPicList runs,
     * so iterating it needs a null check first.
     */
    public List<BrandAndPicListBean> getBrandAndPicList() {
        return brandAndPicList;
    }

    public String getSubClassName() {
        return subClassName;
    }

    public void setBrandAndPicList(List<BrandAndPicListBean> brandAndPicList) {
        this.brandAndPicList = brandAndPicList;
    }

    public void setSubClassName(String subClassName) {
        this.subClassName = subClassName;
    }
}
