/*
 * Read-only resource record whose nine fields are all Strings, including uploadTime, sixe and
 * ikyNum, so any numeric or date handling is left to callers. With no setter or constructor here,
 * each getter returns null unless the field is assigned reflectively.
 */
package com.cynolor.android.mvp.model.entity.resource;

public class ResourceEntity {

    private String id;
    private String title;
    private String type;
    private String sixe;
    private String uploadTime;
    private String url;
    private String ikyNum;
    private String uploadUser;
    private String desc;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSixe() {
        return sixe;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public String getUrl() {
        return url;
    }

    public String getIkyNum() {
        return ikyNum;
    }

    public String getUploadUser() {
        return uploadUser;
    }

    public String getDesc() {
        return desc;
    }
}
