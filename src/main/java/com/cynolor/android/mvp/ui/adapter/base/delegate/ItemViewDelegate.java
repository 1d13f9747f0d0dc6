/*
 * Contract for one kind of list row: its layout, which items it claims, and how it fills a holder.
 */
package com.cynolor.android.mvp.ui.adapter.base.delegate;

import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
