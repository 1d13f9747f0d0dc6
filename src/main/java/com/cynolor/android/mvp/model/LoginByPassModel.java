/*
 * Backs login by password. loginByPassWord sends the phone and password as a JSON string, and
 * getUser then fetches a profile by id. Both calls go through the ApiService from the repository
 * manager and come back as Observables that have not been subscribed.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginByPassModel extends BaseModel implements LoginByPasswordContract.Model {

    public LoginByPassModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The credentials travel as one JSON string produced by getParams, not as separate request
     * fields.
     */
    @Override
    public Observable<BaseBean<String>> loginByPassWord(String phone, String pass) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).loginByPassWord(getParams(phone, pass));
    }

    @Override
    public Observable<BaseBean<User>> getUser(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUser(getUserParams(userId));
    }

    /**
     * JsonObject escapes the values, so a password such as a"b serializes as "password":"a\"b"
     * instead of producing broken JSON. The phone goes out under the key userName.
     */
    private String getParams(String phone, String pass) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userName",phone);
        jsonObject.addProperty("password",pass);
        return jsonObject.toString();
    }

    /**
     * Produces the same {"userId":"<id>"} body as LoginByCodeModel's helper.
     */
    private String getUserParams(String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        return jsonObject.toString();
    }


    /**
     * Only writes a debug log line when the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
