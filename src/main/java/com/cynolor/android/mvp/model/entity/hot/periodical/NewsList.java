/*
 * Wraps a list of News under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

import java.util.List;

public class NewsList {

    private List<News> content;

    public List<News> getContent() {
        return content;
    }
}
