/*
 * Binds a product review to a row: the reviewer's avatar loaded by Glide with a default-user
 * placeholder, the reviewer's name, the creation time and the review text. All values are copied
 * straight from the entity with no formatting.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.goods.GoodsComments;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.widget.CircleImageView;

import java.util.List;


public class GoodsCommentAdapter extends BaseListAdapter<GoodsComments> {
    public GoodsCommentAdapter(Context context, List<GoodsComments> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsComments item, int position) {
        CircleImageView userIcon = (CircleImageView) holder.getView(R.id.comment_user_icon);
        TextView userNameTv = (TextView) holder.getView(R.id.comment_user_name);
        TextView userDataTv = (TextView) holder.getView(R.id.comment_user_data);
        TextView contentTv = (TextView) holder.getView(R.id.comment_content);
        // The placeholder shows while the image loads, and Glide then replaces whatever image the
        // recycled view was holding.
        Glide.with(context).load(item.getUser_profile_url()).apply(new RequestOptions().
                placeholder(R.drawable.mine_default_user_icon)).into(userIcon);
        userNameTv.setText(item.getUser_name());
        userDataTv.setText(item.getCreateTime());
        contentTv.setText(item.getContent());
    }
}
