// Stand-in for LRecyclerView's OnLoadMoreListener (com.github.jdsjlzx), written from this app's callers: only the members the app calls.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
