/*
 * Declares the model call that fetches a page of notes, plus view callbacks that show a first
 * list, a further page and the end of loading.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.note.Note;
import com.cynolor.android.mvp.model.entity.note.NoteList;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NoteContract {

    interface Model extends IModel {

        /**
         * NoteList is the payload wrapper; the view methods take a List of Note instead.
         */
        Observable<BaseBean<NoteList>> getNoteList(String page);
    }

    interface View2 extends IView {

        void showNoteList(List<Note> noteList, boolean isRefresh);

        void showNotePage(boolean isNextPage, List<Note> noteList, boolean isRefresh);

        void onLoadFinished();
    }

}
