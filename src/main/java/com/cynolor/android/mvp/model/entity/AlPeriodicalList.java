/*
 * Wraps a list of AlPeriodicalEntity items in the field content. The list is null until setContent
 * is called, and the reference passed in is stored as is.
 */
package com.cynolor.android.mvp.model.entity;

import java.util.List;

public class AlPeriodicalList {

    private List<AlPeriodicalEntity> content;

    public List<AlPeriodicalEntity> getContent() {
        return content;
    }

    public void setContent(List<AlPeriodicalEntity> content) {
        this.content = content;
    }
}
