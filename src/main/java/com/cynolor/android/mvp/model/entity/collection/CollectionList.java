/*
 * Wraps a list of CollectionEntity under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.collection;

import java.util.List;

public class CollectionList {

    private List<CollectionEntity> content;

    public List<CollectionEntity> getContent() {
        return content;
    }
}
