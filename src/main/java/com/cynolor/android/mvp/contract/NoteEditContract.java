/*
 * Declares the model calls that edit a note from a content string and delete one by id. The view
 * has one success callback for each.
 */
package com.cynolor.android.mvp.contract;

import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface NoteEditContract {

    interface Model extends IModel {
        Observable<BaseBean> editNote(String content);

        Observable<BaseBean> deleteNote(String noteId);
    }

    interface View2 extends IView {
        void onDeleteSuccess();

        void onEditSuccess();
    }

}
