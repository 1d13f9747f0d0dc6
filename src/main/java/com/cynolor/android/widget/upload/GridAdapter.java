/*
 * Binds each GridModel of an upload grid to an item view. An item is either the "add" placeholder
 * tile or a picture whose overlays show uploading, failed or done. Every picture and mask is
 * forced to an itemSize-pixel square through one shared LayoutParams. Delete and retry taps go to
 * the GridUploadListener with the holder's position; GridHelper supplies that listener and owns
 * the list.
 */
package com.cynolor.android.widget.upload;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.adapter.base.AdapterViewHolder;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter2;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class GridAdapter extends BaseListAdapter2<GridModel> {

    private RelativeLayout.LayoutParams params;
    private GridUploadListener mListener;

    public GridAdapter(Context context, List<GridModel> list, int layoutRes, GridUploadListener mListener,int itemSize) {
        super(context, list, layoutRes);
        this.mListener = mListener;
        // One LayoutParams instance is shared by every item's picture and mask, so each tile is
        // the same square; itemSize 200 makes every tile 200x200 px.
        params = new RelativeLayout.LayoutParams(itemSize, itemSize);
    }

    @Override
    public void initView(final AdapterViewHolder holder, GridModel model, int position) {

        final ImageView grid_view_item_del = (ImageView) holder.getView(R.id.grid_view_item_del);
        ImageView grid_view_item_failed = (ImageView) holder.getView(R.id.grid_view_item_failed);
        AVLoadingIndicatorView grid_view_item_loading = (AVLoadingIndicatorView) holder.getView(R.id.grid_view_item_loading);
        ImageView grid_view_item_pic = (ImageView) holder.getView(R.id.grid_view_item_pic);
        RelativeLayout grid_view_item_mask = (RelativeLayout) holder.getView(R.id.grid_view_item_mask);

        grid_view_item_pic.setLayoutParams(params);
        grid_view_item_mask.setLayoutParams(params);

        // A positive defaultRes marks the placeholder: only its resource image and add icon show,
        // and every status overlay is hidden.
        if (model.getDefaultRes() > 0) {
            grid_view_item_pic.setImageResource(model.getDefaultRes());
            holder.getView(R.id.grid_view_item_add).setVisibility(View.VISIBLE);
            grid_view_item_loading.setVisibility(View.GONE);
            grid_view_item_mask.setVisibility(View.GONE);
            grid_view_item_del.setVisibility(View.GONE);
            grid_view_item_failed.setVisibility(View.GONE);
        } else {
            holder.getView(R.id.grid_view_item_add).setVisibility(View.GONE);
            // Status 0 shows the spinner, mask and delete icon. Any status other than 0 and 1
            // falls into the failed branch, so both 2 and 5 show the retry icon.
            if (model.getStatus() == 0) { //正在上传
                grid_view_item_loading.setVisibility(View.VISIBLE);
                grid_view_item_mask.setVisibility(View.VISIBLE);
                grid_view_item_del.setVisibility(View.VISIBLE);
                grid_view_item_failed.setVisibility(View.GONE);
            }else{
                if(model.getStatus() != 1){ //2上传失败
                    grid_view_item_loading.setVisibility(View.GONE);
                    grid_view_item_mask.setVisibility(View.GONE);
                    grid_view_item_del.setVisibility(View.VISIBLE);
                    grid_view_item_failed.setVisibility(View.VISIBLE);
                }else{ //1上传成功
                    grid_view_item_loading.setVisibility(View.GONE);
                    grid_view_item_mask.setVisibility(View.GONE);
                    grid_view_item_del.setVisibility(View.VISIBLE);
                    grid_view_item_failed.setVisibility(View.GONE);
                }
            }
            // The image always loads from uploadName, whatever the status. Every visibility is set
            // in every branch because recycled item views keep whatever state they had before.
            Glide.with(grid_view_item_pic).load(model.getUploadName()).into(grid_view_item_pic);
        }

        // Listeners are set again on each bind so a recycled view never keeps another item's
        // handler. Both ask the holder for its position when tapped instead of capturing the
        // bind-time position.
        grid_view_item_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickDel(holder.getPosition());
            }
        });

        grid_view_item_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onClickReUpload(holder.getPosition());
            }
        });
    }
}
