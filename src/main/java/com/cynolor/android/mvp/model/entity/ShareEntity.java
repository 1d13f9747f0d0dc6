/*
 * Read-only set of sharing fields: url, pic, title and subTitle. With no setter or constructor
 * here, each getter returns null unless the field is assigned reflectively.
 */
package com.cynolor.android.mvp.model.entity;

public class ShareEntity {

    private String url;
    private String pic;
    private String title;
    private String subTitle;

    public String getUrl() {
        return url;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
