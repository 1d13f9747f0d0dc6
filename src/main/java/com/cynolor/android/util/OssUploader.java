/*
 * Uploads a local file to an object storage bucket with the Alibaba Cloud OSS SDK and reports the
 * result through two overridable hooks. upload builds a client from an access key pair and starts
 * an asynchronous put. It hands completion to UploadCallback, an inner class that logs and
 * forwards to onUploadSuccess or onUploadFailure on the enclosing instance.
 */
package com.cynolor.android.util;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public class OssUploader {

    /**
     * These are empty hooks; they do nothing unless a subclass overrides them.
     */
    public void onUploadSuccess(String path) {

    }

    public void onUploadFailure(String clientMsg, String serviceMsg) {

    }

    public OSSClient createClient(Context context, String ak, String sk) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ak, sk);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(10 * 1000); // 连接超时
        conf.setSocketTimeout(10 * 1000); // socket超时
        conf.setMaxConcurrentRequest(6); // 最大并发请求数
        // With no retries, a single failed attempt goes straight to onFailure.
        conf.setMaxErrorRetry(0); // 失败后最大重试次数
        // The endpoint can be set with the cynolor.oss.endpoint system property; otherwise the
        // default shown here is used.
        return new OSSClient(context, System.getProperty("cynolor.oss.endpoint", "http://oss-cn-beijing.aliyuncs.com"), credentialProvider, conf);
    }

    public void upload(Context context, String objectDir, String objectName, String uploadFilePath) {
        OSSClient client = createClient(context, "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        // The object key joins objectDir and objectName with no separator, so "img/" plus "a.jpg"
        // gives "img/a.jpg", while "img" plus "a.jpg" gives "imga.jpg".
        PutObjectRequest put = new PutObjectRequest("yziky", objectDir + objectName, uploadFilePath);
        // Returns at once; the callback fires later, when the put completes.
        client.asyncPutObject(put, new UploadCallback(uploadFilePath));
    }

    class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        private final String filePath;

        UploadCallback(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            handleUploadSuccess(request, result);
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            handleUploadFailure(request, clientException,  serviceException);
        }

        public void handleUploadFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // Either exception may be null, depending on whether the error was local or came from
            // the service; a null one becomes an empty string.
            String clientMsg = clientException != null ? clientException.getMessage() : "";
            String serviceMsg = serviceException != null ? serviceException.getMessage() : "";

            Log.i("oss", "onFailure==" + clientMsg + "==" + serviceMsg);
            onUploadFailure(clientMsg, serviceMsg);
        }

        public void handleUploadSuccess(PutObjectRequest request, PutObjectResult result) {

            onUploadSuccess(request.getObjectKey());

            // 上传成功回调
            Log.i("oss", "uploadFilePath==" + filePath);
            Log.i("oss", "success==" + request.getObjectKey());
        }
    }
}
