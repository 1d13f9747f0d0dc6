/*
 * Lists sub-classes, each row showing the sub-class name above a non-scrolling grid of its brands.
 * Every getView builds a new BrandGridAdapter for that row's brand list and hands it the shared
 * brand listener. A brand tap therefore reports both the sub-class name and the brand name.
 */
package com.cynolor.android.mvp.ui.adapter.category;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.category.SubClassListBean;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;

import java.util.List;

public class SubClassAdapter extends BaseAdapter {

    private Context context;
    private List<SubClassListBean> subClassList;
    /**
     * Not called here; it is forwarded to each row's BrandGridAdapter.
     */
    private BrandGridAdapter.OnBrandClickListener listener;

    public SubClassAdapter(Context context, List<SubClassListBean> subClassList, BrandGridAdapter.OnBrandClickListener listener) {
        this.context = context;
        this.subClassList = subClassList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return subClassList.size();
    }

    @Override
    public Object getItem(int position) {
        return subClassList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_brands_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // On reuse the grid still holds the adapter from the row it showed before; that
            // adapter is refreshed here and then replaced below.
            holder = (ViewHolder) convertView.getTag();
            ((BrandGridAdapter)holder.gridView.getAdapter()).notifyDataSetChanged();
        }
        holder.title.setText(subClassList.get(position).getSubClassName());
        // Building a new adapter on each bind makes the grid show the brands of the current
        // position rather than those of the recycled row.
        BrandGridAdapter brandAdapter = new BrandGridAdapter(context,subClassList.
                get(position).getBrandAndPicList(),subClassList.get(position).getSubClassName(),listener);
        holder.gridView.setAdapter(brandAdapter);
        // A ColorDrawable of 0 is fully transparent, so no highlight is drawn behind a pressed
        // brand tile.
        holder.gridView.setSelector(new ColorDrawable(0));
        return convertView;
    }

    private static class ViewHolder {

        public TextView title;
        public XNoScrollBarGridView gridView;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.txt);
            gridView=view.findViewById(R.id.grid);
        }
    }
}
