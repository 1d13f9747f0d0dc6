/*
 * Binds one favourite entry per row: title, spec, a time line prefixed with 收藏时间:, and an image
 * loaded by Glide only when the entry has an image URL.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.util.StringUtils;

import java.util.List;

/**
 * 我的收藏（商品、期刊、论文、资源共用）
 */
public class CollectionAdapter extends BaseListAdapter<CollectionEntity> {
    public CollectionAdapter(Context context, List<CollectionEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, CollectionEntity item, int position) {
        holder.setText(R.id.item_title_tv, item.getItem_title());
        holder.setText(R.id.item_desc_tv, item.getItem_spec());
        holder.setText(R.id.item_time_tv, "收藏时间:" + item.getCreateTime());
        ImageView picView = holder.getView(R.id.item_pic);
        //只有商品有图片
        if (StringUtils.isEmpty(item.getItem_img())) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getItem_img()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(picView);
        }
    }
}
