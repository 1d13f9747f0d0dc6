/*
 * Binds picture items to square ImageViews in a list-based grid. The side length is computed once,
 * in the constructor, from the screen width and span count. Each bind gives the view that size and
 * loads the picture URL with Glide, center-cropped, with a placeholder shown first.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.ui.adapter.base.AdapterViewHolder;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter2;
import com.cynolor.android.util.ScreenUtils;

import java.util.List;

/**
 * <p>描述：九宫格图片，每行 spanCount 张，正方形 </p>
 */
public class ListImageAdapter extends BaseListAdapter2<AppPicturesDo> {

    private final int itemSize;

    public ListImageAdapter(Context context, List<AppPicturesDo> list, int layoutRes, int spanCount) {
        super(context, list, layoutRes);
        // The side is the screen width less dpToPx(30), split evenly. If that returns 90 on a 1080
        // width, three columns get (1080-90)/3 = 330. Math.max turns a span count of 0 or less
        // into 1, which avoids dividing by zero.
        itemSize = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 30)) / Math.max(spanCount, 1);
    }

    @Override
    public void initView(AdapterViewHolder holder, AppPicturesDo item, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.image);
        // AbsListView.LayoutParams suits only a direct child of the list, so the image must be the
        // root of the item layout.
        imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        Glide.with(context).load(item.getPictureUrl())
                .apply(new RequestOptions().placeholder(R.drawable.default_entity).centerCrop())
                .into(imageView);
    }
}
