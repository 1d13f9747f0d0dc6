/*
 * Backs login by verification code. getVeriCode asks the server to send a code, loginByCode
 * submits the phone and the code for checking, and getUser loads a profile by id. Callers are
 * expected to follow that order, but nothing here enforces it.
 */
package com.cynolor.android.mvp.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.api.service.ApiService;
import com.cynolor.android.mvp.model.entity.CheckVerification;
import com.cynolor.android.mvp.model.entity.SendVerification;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.model.entity.base.BaseBean;
import com.google.gson.JsonObject;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginByCodeModel extends BaseModel implements LoginByCodeContract.Model {

    public LoginByCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Long.parseLong runs as soon as this method is called, not on subscription. A phone such as
     * "12345678901", beyond int range but within long, parses fine, while an empty or non-digit
     * string throws NumberFormatException straight to the caller instead of reaching onError.
     */
    @Override
    public Observable<BaseBean> getVeriCode(String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getVeriCode(new SendVerification(Long.parseLong(phone),10021004,86));
    }


    /**
     * Sends the same two fixed values as getVeriCode, but here 86 goes as a string and the
     * argument order follows CheckVerification.
     */
    @Override
    public Observable<BaseBean<String>> loginByCode(String phone, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).validateCode(new CheckVerification(phone,code,"86",10021004));
    }

    @Override
    public Observable<BaseBean<User>> getUser(String userId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUser(getUserParams(userId));
    }

    /**
     * Builds the body with Gson, so a userId of "u1" becomes {"userId":"u1"} with any special
     * characters escaped.
     */
    private String getUserParams(String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId",userId);
        return jsonObject.toString();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        Timber.d("Release Resource");
    }
}
