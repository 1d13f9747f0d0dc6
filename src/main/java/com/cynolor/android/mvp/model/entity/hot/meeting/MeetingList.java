/*
 * Wraps a list of MeetingEntity under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.hot.meeting;

import java.util.List;

public class MeetingList {

    private List<MeetingEntity> content;

    public List<MeetingEntity> getContent() {
        return content;
    }
}
