// Stand-in for Banner's DefaultTransformer (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The plain slide: pages keep their place and look. */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
