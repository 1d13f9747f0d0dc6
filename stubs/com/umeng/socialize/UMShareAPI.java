// Plain stand-in for the umeng share SDK (com.umeng.socialize): no share sheet and no platform apps; the chosen platform accepts what is shared.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share SDK entry; with no platform apps there is no result to hand back.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
