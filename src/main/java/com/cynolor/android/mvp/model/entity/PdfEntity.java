/*
 * Mutable record of a PDF's name, path and a long time value. It is set and read through plain
 * accessors that do no validation, so null or negative values are stored as given.
 */
package com.cynolor.android.mvp.model.entity;

public class PdfEntity {

    private String name;
    private String path;
    private long time;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
