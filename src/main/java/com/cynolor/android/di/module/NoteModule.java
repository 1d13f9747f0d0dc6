/*
 * Stores the NoteContract.View2 given at construction for getView, and returns a NoteModel
 * unchanged as the contract model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.NoteModel;

public class NoteModule {
    private NoteContract.View2 view;

    public NoteModule(NoteContract.View2 view) {
        this.view = view;
    }

    NoteContract.Model bindModel(NoteModel noteModel) {
        return noteModel;
    }

    NoteContract.View2 getView() {
        return this.view;
    }
}
