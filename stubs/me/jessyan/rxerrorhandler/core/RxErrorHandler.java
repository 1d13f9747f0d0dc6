// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), written from this app's callers: only the members the app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import androidx.annotation.NonNull;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The app-wide handler of request errors: hands every error to its {@link ResponseErrorListener}.
 * Built once by the application: {@code RxErrorHandler.builder().with(context).responseErrorListener(l).build()}.
 */
public final class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mResponseErrorListener;

    private RxErrorHandler(Builder builder) {
        this.mContext = builder.context;
        this.mResponseErrorListener = builder.responseErrorListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(@NonNull Throwable throwable) {
        mResponseErrorListener.handleResponseError(mContext, throwable);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener responseErrorListener;

        private Builder() {
        }

        public Builder with(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(@NonNull ResponseErrorListener responseErrorListener) {
            this.responseErrorListener = responseErrorListener;
            return this;
        }

        /**
         * Unlike RxErrorHandler, build checks nothing, so a missing listener fails only in
         * handleError.
         */
        public RxErrorHandler build() {
            return new RxErrorHandler(this);
        }
    }
}
