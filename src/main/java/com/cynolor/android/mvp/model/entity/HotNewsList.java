/*
 * Wraps a list of HotNews under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity;

import java.util.List;

public class HotNewsList {

    private List<HotNews> content;

    public List<HotNews> getContent() {
        return content;
    }
}
