/*
 * Describes an app version record: an Android download URL, an int version code, a version name
 * and a pointStr string. All four are read and written through plain accessors.
 */
package com.cynolor.android.mvp.model.entity;

public class UpdateEntity {

    private String androidUrl;
    /**
     * appVersionCode is an int that reads 0 when never set, so it can be compared numerically as
     * is. appVersionName is text and would need parsing before any numeric comparison.
     */
    private int appVersionCode;
    private String appVersionName;
    private String pointStr;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public String getPointStr() {
        return pointStr;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setPointStr(String pointStr) {
        this.pointStr = pointStr;
    }

}
