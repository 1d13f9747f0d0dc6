// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss.internal;

/**
 * A request running on its own thread.
 */
public class OSSAsyncTask<T> {

    private final Thread thread;

    public OSSAsyncTask(Runnable work) {
        thread = new Thread(work, "oss-request");
        thread.start();
    }

    public boolean isCompleted() {
        return !thread.isAlive();
    }

    public void waitUntilFinished() {
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
