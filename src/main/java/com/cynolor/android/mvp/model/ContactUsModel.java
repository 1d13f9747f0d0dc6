/*
 * Model for the AddContactContract screen whose one call, addContact, sends the params string
 * unchanged through ApiService.addContactUs. It returns an Observable of a BaseBean with no
 * declared data type, issued on subscription.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class ContactUsModel extends BaseModel implements AddContactContract.Model {

    public ContactUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        // Writes a debug log on ON_PAUSE if this model is observing a lifecycle; it does nothing
        // else.
        Timber.d("Release Resource", new Object[0]);
    }


    @Override
    public Observable<BaseBean> addContact(String params) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).addContactUs(params);
    }
}
