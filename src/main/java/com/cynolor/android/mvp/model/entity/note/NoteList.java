/*
 * Wraps a list of Note under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.note;

import java.util.List;

public class NoteList {

    private List<Note> content;

    public List<Note> getContent() {
        return content;
    }
}
