/*
 * Wraps a list of Paper under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.hot.paper;

import java.util.List;

public class PaperList {

    private List<Paper> content;

    public List<Paper> getContent() {
        return content;
    }
}
