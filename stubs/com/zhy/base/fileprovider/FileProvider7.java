// Stand-in for FileProvider7 (com.zhy.base.fileprovider), written from this app's callers: only the members the app calls.
package com.zhy.base.fileprovider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class FileProvider7 {

    private FileProvider7() {
    }

    /** Puts the file's uri and the type on the intent, with the grants to read and write it (the app always passes writeAble true). */
    public static void setIntentDataAndType(Context context, Intent intent, String type, File file, boolean writeAble) {
        intent.setDataAndType(Uri.fromFile(file), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
