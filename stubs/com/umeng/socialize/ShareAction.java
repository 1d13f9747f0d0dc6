// Plain stand-in for the umeng share SDK (com.umeng.socialize): no share sheet and no platform apps; the chosen platform accepts what is shared.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares one web page to one platform. share() tells the listener, on the main thread,
 * that the share started and that the platform accepted it.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = this.platform;
        final UMWeb web = this.web;
        final UMShareListener listener = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (web.toUrl() == null) {
                listener.onError(platform, new IllegalArgumentException("share needs a web page address"));
            } else {
                listener.onResult(platform);
            }
        });
    }
}
