// Stand-in for Banner's ImageLoader (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes and fills the image view of each banner page. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
