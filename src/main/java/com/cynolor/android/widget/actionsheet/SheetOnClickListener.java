/*
 * Receives the tapped action-sheet row and its zero-based index in the order rows were added.
 */
package com.cynolor.android.widget.actionsheet;

import android.view.View;

public interface SheetOnClickListener {
    public abstract void onClick(View v,int which);
}
