/*
 * Wraps a list of AskEntity under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.question;

import java.util.List;

public class AskList {

    private List<AskEntity> content;

    public List<AskEntity> getContent() {
        return content;
    }
}
