/*
 * Implements NoteContract.Model by forwarding getNoteList to the ApiService method of the same
 * name. The untouched Observable goes back to the caller, which subscribes and handles errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.cynolor.android.mvp.model.entity.note.NoteList;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NoteModel extends BaseModel implements NoteContract.Model {

    public NoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<NoteList>> getNoteList(String id) {
        // The result is BaseBean<NoteList>, so the caller checks the wrapper before reading the
        // list.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getNoteList(id);
    }

    /**
     * Only a log line; called only if registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
