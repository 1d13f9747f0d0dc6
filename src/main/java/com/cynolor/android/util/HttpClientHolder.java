/*
 * Lazily builds and shares one OkHttpClient with 10-second write, connect and read timeouts.
 */
package com.cynolor.android.util;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientHolder {

    private static OkHttpClient client = null;

    private HttpClientHolder() {

    }

    public static OkHttpClient getClient() {
        if (null == client) { // 双重检查机制
            synchronized (HttpClientHolder.class) {
                // The check is repeated under the lock so that a thread which waited for the lock
                // does not build a second client.
                if (null == client) {
                    client = new OkHttpClient.Builder()
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .build();
                }
            }
        }

        return client;
    }
}
