// Stand-in for LRecyclerView's OnItemClickListener (com.github.jdsjlzx), written from this app's callers: only the members the app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position: the item's position in the wrapped (inner) adapter */
    void onItemClick(View view, int position);
}
