// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss;

/**
 * Network settings of the client (not kept; the local stand-in uses no network).
 */
public class ClientConfiguration {

    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
