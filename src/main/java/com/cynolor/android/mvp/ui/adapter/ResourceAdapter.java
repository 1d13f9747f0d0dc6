/*
 * Binds a resource row with its title, its type, its size with an "M" suffix and its upload time.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class ResourceAdapter extends BaseListAdapter<ResourceEntity> {

    public ResourceAdapter(Context c, List<ResourceEntity> l, int layoutId) {
        super(c, l, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, ResourceEntity info, final int position) {
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView typeTv = (TextView) holder.getView(R.id.item_type_tv);
        TextView numTv = (TextView) holder.getView(R.id.item_num_tv);
        TextView countTv = (TextView) holder.getView(R.id.item_count_tv);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_ratingbar);

        titleTv.setText(info.getTitle());
        typeTv.setText(info.getType());
        // The raw size value has "M" appended, so a size of 12 shows "12M".
        numTv.setText(info.getSixe() + "M");
        // The view named for a count shows the upload time.
        countTv.setText(info.getUploadTime());
    }
}
