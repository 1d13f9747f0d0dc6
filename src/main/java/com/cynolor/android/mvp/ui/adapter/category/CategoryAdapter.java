/*
 * Backs a list of top-level categories in which one row, the selected position, has a white
 * background and a visible indicator, while the other rows use the main background colour. The
 * selection starts at the first row and moves through setSelectedPosition. That call triggers a
 * redraw so getView can restyle every row.
 */
package com.cynolor.android.mvp.ui.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private Context context;
    private List<GoodCategory> categories;

    public CategoryAdapter(Context context, List<GoodCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    /**
     * Index of the highlighted row; the default of 0 highlights the first category before any
     * selection is made.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Ignores a repeat of the current index and any index at or past the count, e.g. 5 in a list
     * of 5; a negative index is accepted and then matches no row, so no row is highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.selectedPosition == selectedPosition) {
            return;
        }
        if (selectedPosition >= getCount()) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // Redraws all rows, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_category_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the background and the indicator because a recycled view may still
        // carry another row's styling; INVISIBLE keeps the indicator's space in the layout.
        if (position == selectedPosition) {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.color_main_bg));
            holder.indicator.setVisibility(View.INVISIBLE);
        }

        holder.title.setText(categories.get(position).getBrandTopClass());
        return convertView;
    }

    private static class ViewHolder {
        public View indicator;
        public TextView title;

        public ViewHolder(View view) {
            indicator = view.findViewById(R.id.indicator);
            title = (TextView) view.findViewById(R.id.txt);
        }
    }
}
