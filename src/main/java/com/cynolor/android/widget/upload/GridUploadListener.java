/*
 * Delete and retry taps from GridAdapter item icons, each reported with the item's position.
 */
package com.cynolor.android.widget.upload;

public interface GridUploadListener {

    public void onClickDel(int position);

    public void onClickReUpload(int position); //其实是重传

}
