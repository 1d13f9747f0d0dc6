/*
 * Holds one ListView row's view and caches its child lookups by id. The constructor stores the
 * holder as the row view's tag, so a recycled convertView leads back to its holder; the adapter
 * refreshes the position on each getView.
 */
package com.cynolor.android.mvp.ui.adapter.base;

import android.util.SparseArray;
import android.view.View;

public class AdapterViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    public AdapterViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * A missing id caches null, so it is searched for again on every call.
     */
    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    View getConvertView() {
        return convertView;
    }
}
