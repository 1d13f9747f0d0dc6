// Stand-in for Banner's Transformer (com.stay4it.banner), written from this app's callers: only the members the app calls.
package com.stay4it.banner;

import androidx.viewpager.widget.ViewPager;

import com.stay4it.banner.transformer.DefaultTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
