// Plain stand-in for the Alibaba Cloud OSS Android SDK (com.alibaba.sdk.android.oss): no cloud; a local folder stands for each bucket.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stores objects in local folders: the object key of bucket B is the file
 * &lt;root&gt;/B/&lt;key&gt;, where root is the folder named by the system property
 * "cynolor.oss.dir", else &lt;files dir of the app&gt;/oss.
 */
public class OSSClient {

    private final Context context;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Copies the upload file into the bucket folder on a background thread, then calls
     * onSuccess, or onFailure with a ClientException when the file can't be read or written.
     */
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return new OSSAsyncTask<>(() -> {
            try {
                File target = new File(new File(rootDir(), request.getBucketName()), request.getObjectKey());
                target.getParentFile().mkdirs();
                Files.copy(new File(request.getUploadFilePath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                callback.onFailure(request, new ClientException(e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult());
        });
    }

    private File rootDir() {
        String dir = System.getProperty("cynolor.oss.dir");
        return dir != null && !dir.isEmpty() ? new File(dir) : new File(context.getFilesDir(), "oss");
    }
}
