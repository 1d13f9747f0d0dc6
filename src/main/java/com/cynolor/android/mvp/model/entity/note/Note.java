/*
 * Note record with a String id and createTime plus a NoteMap holding its fields; getMap may return
 * null.
 */
package com.cynolor.android.mvp.model.entity.note;

public class Note {

    private String id;
    private String createTime;
    private NoteMap map;

    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public NoteMap getMap() {
        return map;
    }
}
