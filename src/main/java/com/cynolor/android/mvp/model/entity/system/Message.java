/*
 * System message with title, content and createTime stored as Strings; it has getters only, and
 * each returns null unless assigned.
 */
package com.cynolor.android.mvp.model.entity.system;

public class Message {

    private String title;
    private String content;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
