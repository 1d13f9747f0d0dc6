/*
 * Wraps a list of Comment under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

import java.util.List;

public class CommentList {

    private List<Comment> content;

    public List<Comment> getContent() {
        return content;
    }
}
