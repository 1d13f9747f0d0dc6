/*
 * Read-only bundle of a journal name, user name, password, email and remark. All are stored and
 * returned as plain Strings with no checks, so each getter can return null.
 */
package com.cynolor.android.mvp.model.entity.note;

public class NoteMap {

    private String journalName;
    private String userName;
    private String password;
    private String email;
    private String remark;

    public String getJournalName() {
        return journalName;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getRemark() {
        return remark;
    }
}
