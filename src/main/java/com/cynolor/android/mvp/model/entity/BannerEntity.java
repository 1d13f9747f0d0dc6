/*
 * Describes one banner entry as an int type plus an advert URL and picture string. All three are
 * required by the constructor and can be replaced afterwards through setters.
 */
package com.cynolor.android.mvp.model.entity;

public class BannerEntity {

    /**
     * type is a plain int with no range check, so this class gives no meaning to particular
     * values.
     */
    private int type;
    private String advertUrl;
    private String advertPic;

    public BannerEntity(int type, String advertUrl, String advertPic) {
        this.type = type;
        this.advertUrl = advertUrl;
        this.advertPic = advertPic;
    }

    public String getAdvertPic() {
        return advertPic;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public int getType() {
        return type;
    }

    public void setAdvertPic(String advertPic) {
        this.advertPic = advertPic;
    }

    public void setAdvertUrl(String advertUrl) {
        this.advertUrl = advertUrl;
    }

    public void setType(int type) {
        this.type = type;
    }
}
