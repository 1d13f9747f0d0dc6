/*
 * Sends text to a translation web service and hands the parsed JSON reply to overridable hooks.
 * translate builds a signed form POST with a fresh random salt, sends it on the shared client from
 * HttpClientHolder, and calls onResult on HTTP 200 or onError otherwise.
 */
package com.cynolor.android.util;

import android.util.Log;

import java.util.Random;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class BaiduTranslator {

    public void onResult(JSONObject result) {

    }

    public void onError(String errCode) {

    }

    /**
     * Blocks the calling thread on execute() until a reply arrives or the shared client's
     * 10-second timeouts expire, so on Android it must run off the main thread.
     */
    public void translate(String text) {
        try {

            OkHttpClient httpClient = HttpClientHolder.getClient();

            String appId = "YOUR_APP_ID";
            String salt = randomDigits(10);
            String key = "YOUR_SECRET_KEY";
            // The signed string joins appId, text, salt and key in that order; because the salt
            // changes on every call, the sign differs even for the same text.
            String sign = StringUtils.sign(appId + text + salt + key);

            FormBody.Builder builder = new FormBody.Builder();
            builder.add("q", text);
            builder.add("from", "auto");
            builder.add("to", "zh");
            builder.add("appid", appId);
            builder.add("salt", salt);
            builder.add("sign", sign);

            FormBody formBody = builder.build();

            Request request = new Request.Builder()
                    .url(System.getProperty("cynolor.translate", "http://api.fanyi.baidu.com/api/trans/vip/translate"))
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .post(formBody)
                    .build();

            Response response = httpClient.newCall(request).execute();

            int code = response.code();
            if (code == 200) {
                String resp = response.body().string();
                JSONObject json = new JSONObject(resp);
                Log.i("XTranslateUtils", json.toString());
                onResult(json);
            } else {
                // A non-200 status reaches onError as its digits, such as "500"; exceptions arrive
                // as ex.toString() instead.
                onError(code + "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            onError(ex.toString());
        }
    }

    public static String randomDigits(int length) {
        Random rn = new Random();
        String keyword = "1234567890";
        StringBuffer re = new StringBuffer();
        for (int i = 0; i < length; i++)
        {
            re.append(keyword.charAt(rn.nextInt(keyword.length())));
        }

        return re.toString();
    }
}
