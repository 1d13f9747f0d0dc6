/*
 * Wraps a list of Message under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.util.List;

public class MessageList {

    private List<Message> content;

    public List<Message> getContent() {
        return content;
    }
}
