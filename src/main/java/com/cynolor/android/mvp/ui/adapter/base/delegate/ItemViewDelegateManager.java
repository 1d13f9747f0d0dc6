/*
 * Maps each view type number to the delegate that handles it, so a multi-type list adapter can ask
 * which type a row is, find that type's delegate and have a matching delegate fill the holder.
 * Delegates are registered in order, and each gets the next free type number.
 */
package com.cynolor.android.mvp.ui.adapter.base.delegate;

import androidx.collection.SparseArrayCompat;

import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

public class ItemViewDelegateManager<T> {

    private SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public int getDelegateCount() {
        return delegates.size();
    }


    /**
     * The new type is the current count, so three delegates added in turn get types 0, 1 and 2. A
     * null delegate is skipped without taking a number, which keeps the keys contiguous.
     */
    public ItemViewDelegateManager<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        int viewType = delegates.size();
        if (delegate != null) {
            delegates.put(viewType, delegate);
        }
        return this;
    }

    /**
     * Checks delegates from the last added down to the first, so when several claim the item the
     * most recently added one supplies the type. Throws if none claims it.
     */
    public int getItemViewType(T item, int position) {
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) return delegates.keyAt(i);
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate getItemViewDelegate(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * Checks delegates in the order they were added and lets the first claiming one fill the
     * holder. Throws if none matches.
     */
    public void convert(ViewHolder holder, T item, int position) {
        int delegatesCount = delegates.size();
        for (int i = 0; i < delegatesCount; i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }
        throw new IllegalArgumentException(
                "No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }
}
