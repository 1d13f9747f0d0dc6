// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

/**
 * Told, on a background thread, how a request ended.
 */
public interface OSSCompletedCallback<T1, T2> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
