// Stand-in for Banner's ImageLoader (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Fills the image view of each banner page. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
