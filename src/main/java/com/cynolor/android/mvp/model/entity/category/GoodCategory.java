/*
 * Names a top-level class and holds its SubClassListBean entries, the outer level of a three-level
 * category tree.
 */
package com.cynolor.android.mvp.model.entity.category;

import java.util.List;

public class GoodCategory {


    private String brandTopClass;
    private List<SubClassListBean> subClassList;

    public String getBrandTopClass() {
        return brandTopClass;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object; null
     * until set.
     */
    public List<SubClassListBean> getSubClassList() {
        return subClassList;
    }

    public void setBrandTopClass(String brandTopClass) {
        this.brandTopClass = brandTopClass;
    }

    public void setSubClassList(List<SubClassListBean> subClassList) {
        this.subClassList = subClassList;
    }
}
