// Stand-in for Banner's OnBannerListener (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner.listener;

public interface OnBannerListener {
    /** position: 0-based index of the clicked image */
    void OnBannerClick(int position);
}
