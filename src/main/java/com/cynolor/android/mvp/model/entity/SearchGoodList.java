/*
 * Wraps a list of SearchGood under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity;

import java.util.List;

public class SearchGoodList {

    private List<SearchGood> content;

    public List<SearchGood> getContent() {
        return content;
    }
}
