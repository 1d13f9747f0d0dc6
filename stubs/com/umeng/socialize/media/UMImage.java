// Plain stand-in for the umeng share SDK (com.umeng.socialize): no share sheet and no platform apps; the chosen platform accepts what is shared.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image given by its address (not kept: nothing reads it back).
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
