/*
 * A ListImageAdapter fixed at a span count of 3, so each image gets a third of the usable width.
 */
package com.cynolor.android.widget;

import android.content.Context;

import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;

import java.util.List;

/**
 * <p>描述：热门列表中的图片，固定每行 3 张 </p>
 */
public class HotImageAdapter extends ListImageAdapter {

    public HotImageAdapter(Context context, List<AppPicturesDo> list, int layoutRes) {
        super(context, list, layoutRes, 3);
    }
}
