/*
 * Binds a system message to a row by copying its title, content and creation time into three text
 * views, with no formatting and no visibility changes.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.system.Message;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;


public class MessageAdapter extends BaseListAdapter<Message> {
    public MessageAdapter(Context context, List<Message> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, Message item, int position) {
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView timeTv = (TextView) holder.getView(R.id.item_time_tv);
        TextView contentTv = (TextView) holder.getView(R.id.item_content_tv);
        titleTv.setText(item.getTitle());
        contentTv.setText(item.getContent());
        timeTv.setText(item.getCreateTime());
    }
}
