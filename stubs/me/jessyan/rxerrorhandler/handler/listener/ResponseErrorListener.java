// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written from this app's callers: only the members the app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ResponseErrorListener {
    void handleResponseError(@NonNull Context context, @NonNull Throwable t);
}
