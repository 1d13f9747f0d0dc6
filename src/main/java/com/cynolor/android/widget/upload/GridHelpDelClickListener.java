/*
 * Notified after a confirmed delete, once the list and adapter are updated.
 */
package com.cynolor.android.widget.upload;

public interface GridHelpDelClickListener {

    public void onDelClick();
}
