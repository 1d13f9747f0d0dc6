/*
 * Loads each string in the list into the row's picture view with Glide, treating the string as the
 * image source and showing a default picture while it loads; rows have no other content.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;


public class PictureAdapter extends BaseListAdapter<String> {
    public PictureAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView pictureIcon = (ImageView) holder.getView(R.id.picture_icon);
        Glide.with(context).load(item).apply(new RequestOptions().placeholder(R.drawable.default_entity1)).into(pictureIcon);
    }
}
