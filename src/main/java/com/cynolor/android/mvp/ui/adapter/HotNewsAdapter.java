/*
 * Binds a news item to a row with its title, source and cover image. The cover is loaded by Glide
 * into the row's image view, and a default picture shows until the load finishes or when it fails
 * to produce an image.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.HotNews;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;


public class HotNewsAdapter extends BaseListAdapter<HotNews> {
    public HotNewsAdapter(Context context, List<HotNews> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, HotNews item, int position) {
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView fromTv = (TextView) holder.getView(R.id.item_from_tv);
        TextView timeTv = (TextView) holder.getView(R.id.item_time_tv);
        ImageView picView = (ImageView) holder.getView(R.id.item_pic);
        titleTv.setText(item.getTitle());
        fromTv.setText(item.getSource());
        Glide.with(context).load(item.getCover()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(picView);
    }
}
