/*
 * Serves NoteEditContract.Model with two ApiService calls, deleteNote and sendNote. Each call
 * returns the Retrofit Observable unchanged, and the caller subscribes to it and handles its
 * errors.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NoteEditModel extends BaseModel implements NoteEditContract.Model {

    public NoteEditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Logs only; it runs only when this model observes a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }

    @Override
    public Observable<BaseBean> deleteNote(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).deleteNote(id);
    }

    /**
     * Editing goes through sendNote, so one endpoint handles the save, and the response is an
     * untyped BaseBean.
     */
    @Override
    public Observable<BaseBean> editNote(String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendNote(id);
    }
}
