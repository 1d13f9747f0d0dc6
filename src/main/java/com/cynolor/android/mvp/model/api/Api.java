package com.cynolor.android.mvp.model.api;

/**
 * <p>描述：网络请求Api接口列表 </p>
 */
public interface Api {

    //服务器地址
    String APP_DOMAIN = "http://api.service.example";
}
