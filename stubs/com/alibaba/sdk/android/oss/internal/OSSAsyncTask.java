// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss.internal;

/**
 * A request running on its own thread.
 */
public class OSSAsyncTask<T> {

    public OSSAsyncTask(Runnable work) {
        new Thread(work, "oss-request").start();
    }
}
