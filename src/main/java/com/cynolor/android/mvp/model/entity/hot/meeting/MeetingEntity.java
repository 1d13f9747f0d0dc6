/*
 * Read-only meeting summary. date is kept as a String, so any parsing or formatting of it happens
 * in callers.
 */
package com.cynolor.android.mvp.model.entity.hot.meeting;

public class MeetingEntity {

    private String title;
    private String date;
    private String address;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getAddress() {
        return address;
    }
}
