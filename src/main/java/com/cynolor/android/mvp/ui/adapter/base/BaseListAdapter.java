/*
 * RecyclerView adapter base that routes every item through one delegate registered in the
 * constructor. That delegate supplies the given layout and hands binding to the subclass's
 * convert. View type lookup, inflation and binding all go through delegateManager, so the whole
 * list shares a single layout. data is held by reference, so whoever mutates it must also notify
 * the adapter.
 */
package com.cynolor.android.mvp.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.mvp.ui.adapter.base.delegate.ItemViewDelegate;
import com.cynolor.android.mvp.ui.adapter.base.delegate.ItemViewDelegateManager;

import java.util.List;

/**
 * <p>描述：RecyclerView 通用适配器，子类只需实现 convert </p>
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context context;
    protected List<T> data;
    private final ItemViewDelegateManager<T> delegateManager = new ItemViewDelegateManager<>();

    public BaseListAdapter(Context context, List<T> data, final int layoutId) {
        this.context = context;
        this.data = data;
        // isForViewType returns true for every item, so this one delegate serves every position.
        delegateManager.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                BaseListAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        // Reads data.get(position), so data must be non-null whenever the adapter reports items.
        return delegateManager.getItemViewType(data.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = delegateManager.getItemViewDelegate(viewType).getItemViewLayoutId();
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /** convert 收到的是 holder 在外层适配器中的位置（LRecyclerViewAdapter 的刷新头、header 也计在内） */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is still fetched with the inner position; only the position handed to convert
        // differs. For example, with one refresh header, data item 0 reaches convert with position
        // 1.
        delegateManager.convert(holder, data.get(position), holder.getLayoutPosition());
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return data == null ? 0 : data.size();
    }
}
