/*
 * ListView/GridView adapter base. getView reuses a recycled row through the AdapterViewHolder
 * stored in its tag, or else inflates layoutRes and creates one. It then records the position and
 * lets the subclass fill the row in initView.
 */
package com.cynolor.android.mvp.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * <p>描述：ListView / GridView 通用适配器，子类只需实现 initView </p>
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private final int layoutRes;

    public BaseListAdapter2(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.list = list;
        this.layoutRes = layoutRes;
    }

    public abstract void initView(AdapterViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView must come from this adapter because its tag is cast to
        // AdapterViewHolder; a view from elsewhere throws ClassCastException.
        AdapterViewHolder holder = convertView == null
                ? new AdapterViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false))
                : (AdapterViewHolder) convertView.getTag();
        holder.setPosition(position);
        initView(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
