/*
 * Binds a comment to a row with the author's avatar and nickname, the text, an optional address
 * and the time. Every view is written in both branches, so a recycled row never keeps the previous
 * comment's user or address.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;

import java.util.List;


public class CommentAdapter extends BaseListAdapter<Comment> {
    public CommentAdapter(Context context, List<Comment> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, Comment item, int position) {
        CircleImageView headImg = (CircleImageView) holder.getView(R.id.head_img);
        TextView titleTv = (TextView) holder.getView(R.id.title_txt);
        TextView contentTv = (TextView) holder.getView(R.id.content_txt);
        TextView addressTv = (TextView) holder.getView(R.id.address_tv);
        TextView timeTv = (TextView) holder.getView(R.id.time_txt);

        if (item.getUser() != null) {
            Glide.with(context).load(item.getUser().getUserPic()).
                    apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTv.setText(item.getUser().getUserNickName());
        } else {
            // Clearing the Glide target cancels any load still pending from the row's previous
            // item, so that load cannot replace the default avatar set next.
            Glide.with(context).clear(headImg);
            headImg.setImageResource(R.drawable.mine_default_user_icon);
            titleTv.setText("");
        }

        contentTv.setText(item.getCommentsContent());

        // The address is shown only when isOpen is 1; otherwise it is emptied and taken out of the
        // layout with GONE.
        if (item.getIsOpen() == 1) {
            addressTv.setText(item.getAddress());
            addressTv.setVisibility(View.VISIBLE);
        } else {
            addressTv.setText("");
            addressTv.setVisibility(View.GONE);
        }

        timeTv.setText(item.getCommentsTime());
    }
}
