/*
 * Runs onDelayed once after the given delay, through a Handler tied to the constructing thread's
 * Looper, which that thread must have.
 */
package com.cynolor.android.util;

import android.os.Handler;

public abstract class DelayedTask {

    public DelayedTask(int delayMilliSeconds) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onDelayed();
            }
        }, delayMilliSeconds);
    }

    public void onDelayed() {

    }

}
