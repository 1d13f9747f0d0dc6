/*
 * Separates taps on the placeholder add tile from taps on picture tiles, by grid position.
 */
package com.cynolor.android.widget.upload;

public interface GridUploadItemClickListener {

    public void onClickAddResource(int position);

    public void onClickPicItem(int position);
}
