/*
 * Keeps the NoteEditContract.View2 from its constructor for getView, and binds NoteEditModel to
 * the contract model by returning it as is.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.NoteEditModel;

public class NoteEditModule {
    private NoteEditContract.View2 view;

    public NoteEditModule(NoteEditContract.View2 view) {
        this.view = view;
    }

    NoteEditContract.Model bindModel(NoteEditModel noteEditModel) {
        return noteEditModel;
    }

    NoteEditContract.View2 getView() {
        return this.view;
    }
}
