/*
 * Generic wrapper exposing a list of T under content, which is null until assigned.
 */
package com.cynolor.android.mvp.model.entity.base;

import java.util.List;

public class BaseContentListBean<T> {

    private List<T> content;

    public List<T> getContent() {
        return content;
    }
}
