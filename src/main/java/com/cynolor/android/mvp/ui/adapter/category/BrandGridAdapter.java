/*
 * Supplies a grid of brand tiles, each an image loaded with Glide over a default placeholder, with
 * the brand name beneath it. Views are recycled through a ViewHolder kept in the view's tag. Each
 * image is resized to a square whose side comes from the screen width. Tapping a tile that has a
 * non-empty brand name sends the sub-class name given at construction, together with that brand
 * name, to the OnBrandClickListener.
 */
package com.cynolor.android.mvp.ui.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.category.BrandAndPicListBean;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;

import java.util.List;

public class BrandGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as passed in; getCount and getView read it directly, so changes to the
     * list show after notifyDataSetChanged.
     */
    private List<BrandAndPicListBean> brands;
    /**
     * Passed back unchanged with every brand click, so the listener learns which sub-class the
     * tapped brand belongs to.
     */
    private String subClassName;
    private OnBrandClickListener listener;

    public BrandGridAdapter(Context context,List<BrandAndPicListBean> brands,String subClassName,OnBrandClickListener listener){
        this.context=context;
        this.brands=brands;
        this.subClassName=subClassName;
        this.listener=listener;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public ImageView image;
        public TextView name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh view gets its ViewHolder stored as the tag; a recycled view hands it back, which
        // skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.brand_grid_item, null);
            holder = new ViewHolder();

            holder.image=convertView.findViewById(R.id.img);
            holder.name=convertView.findViewById(R.id.txt);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int leftDis = ScreenUtils.dpToPx(context, 120.0F);
        // three square columns across the remaining width
        int columnW = (screenWidth - leftDis) / 3;
        int contentH = columnW * 210 / 170;
        // Example: on a 1080 px screen, if the 120 dp margin converts to 360 px, then 720 px
        // remain and each image becomes 240 by 240 px; integer division drops any remainder.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnW,
                columnW);
        holder.image.setLayoutParams(layoutParams);

        final BrandAndPicListBean brand=brands.get(position);

        Glide.with(context).load(brand.getBrandPicUrl()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(holder.image);
        holder.name.setText(brand.getBrandName());

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tiles without a brand name stay inert, so the listener is never called with an
                // empty name.
                if(!StringUtils.isEmpty(brand.getBrandName())){
                    listener.onBrandClick(subClassName,brand.getBrandName());
                }
            }
        });

        return convertView;
    }

    public interface OnBrandClickListener{
        void onBrandClick(String subClassName,String brandName);
    }

}
