/*
 * Downloads a URL to a file in the background and reports progress, completion or failure through
 * a DownloadCallback. A lazily created single instance owns one OkHttpClient; download enqueues
 * the request, and OkHttp runs the response handler on its own worker thread, which streams the
 * body to disk in 2 KB chunks.
 */
package com.cynolor.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载器
 */
public class FileDownloader {

    private final OkHttpClient httpClient;
    private static FileDownloader instance = null;

    private FileDownloader() {
        this.httpClient = new OkHttpClient();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static FileDownloader getInstance () {
        if (null == instance) {
            instance = new FileDownloader();
        }

        return instance;
    }

    public void download (String url, final String dirPath, final String fileName, final DownloadCallback callback) {

        Request request = new Request.Builder().url(url).build();

        // enqueue returns at once, and every callback method is invoked on an OkHttp worker
        // thread, not on the caller's thread.
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                byte[] buffer = new byte[2048];
                int length = 0;
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File realFile = new File(file, fileName);
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;

                try {
                    inputStream = response.body().byteStream();
                    // The status is checked before the output file is opened, so a failed response
                    // writes nothing and goes to onError.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    long contentLength = response.body().contentLength();
                    long sum = 0;
                    fileOutputStream = new FileOutputStream(realFile);
                    while((length = inputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, length);
                        sum += length;
                        // Gives the percentage of contentLength received so far, so 1024 of 4096
                        // bytes gives 25; onProgress fires once per chunk, so the same value can
                        // repeat.
                        float progress = sum * 1.0F / contentLength * 100;
                        int temp = (int) progress;
                        callback.onProgress(temp);
                    }
                    fileOutputStream.flush();
                    callback.onComplete(realFile);
                } catch (Exception ex) {
                    callback.onError(ex);
                } finally {
                    // Both streams are closed whether or not the copy succeeded, and errors on
                    // close are ignored.
                    if (null != inputStream) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }

                    if (null != fileOutputStream) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Receives download events; all three methods run on the OkHttp worker thread, so UI updates
     * must be posted to the main thread.
     */
    public interface DownloadCallback {
        void onProgress(int progress);
        void onComplete(File file);
        void onError(Exception ex);
    }
}
