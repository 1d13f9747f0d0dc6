/*
 * Binds a saved delivery address to a row showing the receiver, phone and address, and marks the
 * default address with a label. Taps on the edit area go to an OnEditClickListener along with the
 * row position.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;


public class UserAddressAdapter extends BaseListAdapter<UserAddress> {
    public UserAddressAdapter(Context context, List<UserAddress> data, int layoutId) {
        super(context, data, layoutId);
    }

    private OnEditClickListener listener;

    public void setListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, UserAddress item, final int position) {
        holder.setText(R.id.item_name_tv, item.getReceiver());
        holder.setText(R.id.item_phone_tv, item.getCellphone());
        holder.setText(R.id.item_address_tv, item.getAddress());
        TextView tv = (TextView) holder.getView(R.id.item_default_tv);
        LinearLayout editLayout = (LinearLayout) holder.getView(R.id.item_edit_layout);
        // The default label is visible only when is_default is true; otherwise GONE takes it out
        // of the layout.
        tv.setVisibility(item.getIs_default() ? View.VISIBLE : View.GONE);
        // Reports the position captured at bind time; taps are ignored while no listener is set.
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position);
                }
            }
        });
    }

    /**
     * Callback for the edit area; it receives the position the row was last bound with.
     */
    public interface OnEditClickListener {
        public void onEditClick(int position);
    }
}
