// Stand-in for LRecyclerView's OnRefreshListener (com.github.jdsjlzx), written from this app's callers: only the members the app calls.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
