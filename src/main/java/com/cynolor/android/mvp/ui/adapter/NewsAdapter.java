/*
 * Fills a news row with the title in fake bold, the source, the update time and the cover image
 * loaded with Glide, using a default placeholder while it loads.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.hot.periodical.News;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class NewsAdapter extends BaseListAdapter<News> {

    public NewsAdapter(Context c, List<News> l, int layoutId) {
        super(c, l, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, News info, final int position) {
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView fromTv = (TextView) holder.getView(R.id.item_from_tv);
        TextView timeTv = (TextView) holder.getView(R.id.item_time_tv);
        ImageView picIcon = (ImageView) holder.getView(R.id.item_pic);

        // Fake bold is applied through the paint on every bind, so the title stays bold whatever
        // typeface the layout gives it.
        titleTv.getPaint().setFakeBoldText(true);
        titleTv.setText(info.getTitle());
        fromTv.setText(info.getSource());
        timeTv.setText(info.getUpdateTime());
        // The placeholder shows until the cover loads. It also replaces the old image when a
        // recycled row binds a new item.
        Glide.with(context).load(info.getCover()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(picIcon);
    }
}
