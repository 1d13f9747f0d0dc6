/*
 * Holds a brand name and a picture URL as plain text, the innermost level of the category beans;
 * both stay null until set.
 */
package com.cynolor.android.mvp.model.entity.category;

public class BrandAndPicListBean {

    private String brandName;
    private String brandPicUrl;

    public String getBrandName() {
        return brandName;
    }

    public String getBrandPicUrl() {
        return brandPicUrl;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBrandPicUrl(String brandPicUrl) {
        this.brandPicUrl = brandPicUrl;
    }
}
