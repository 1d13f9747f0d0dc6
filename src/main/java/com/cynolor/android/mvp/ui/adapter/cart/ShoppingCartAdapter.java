/*
 * Shows shopping-cart items in a RecyclerView, one row each, with a selection checkbox, item
 * details, a quantity and a line price. Row binding writes user changes straight back into the
 * shared ShoppingCartItem objects. The optional listener is told when a selection changes, or when
 * the quantity of a selected item changes, so that outside code can react.
 */
package com.cynolor.android.mvp.ui.adapter.cart;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.ShoppingCartItem;
import com.cynolor.android.mvp.ui.callback.Action;
import com.cynolor.android.util.DateUtils;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ShoppingCartItem> items;
    private Action listener;

    /**
     * Row views are injected by ButterKnife when the holder is built.
     */
    static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_shopping_cart_cb)
        CheckBox cb;
        @BindView(R.id.item_shopping_cart_iv)
        ImageView iv;
        @BindView(R.id.item_shopping_cart_title)
        TextView title;
        @BindView(R.id.item_shopping_cart_date)
        TextView date;
        @BindView(R.id.item_shopping_cart_price)
        TextView price;
        @BindView(R.id.item_shopping_cart_minus)
        TextView minus;
        @BindView(R.id.item_shopping_cart_select_number)
        TextView selectNum;
        @BindView(R.id.item_shopping_cart_plus)
        TextView plus;
        @BindView(R.id.item_shopping_size)
        TextView size;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keeps the quantity buttons within the item's limits. Minus works only above the minimum and
     * plus only below the maximum, so with min 1, max 5 and number 1 only plus is enabled. The
     * price shown is unit price times number, turned into text by string concatenation.
     */
    private void updateNumberAndPrice(Holder holder, ShoppingCartItem item) {
        int min = item.getMinNumber();
        int max = item.getMaxNumber();
        int sn = item.getNumber();
        holder.minus.setEnabled(sn > min);
        holder.plus.setEnabled(sn < max);
        holder.price.setText(item.getPrice() * item.getNumber() + "");
    }

    public Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                context).inflate(R.layout.item_shopping_cart, parent, false);
        return new Holder(view);
    }

    /**
     * Reads the item at the holder's layout position. All three handlers capture this element, so
     * the listeners must be replaced on every bind for a recycled row to act on its new item.
     */
    public void bindHolder(Holder holder, int position) {
        ShoppingCartItem element = items.get(holder.getLayoutPosition());
        // a recycled holder still carries the listener of its previous item
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(element.isSelected());
        holder.title.setText(element.getTitle());
        holder.size.setText(element.getSize());
        holder.date.setText(DateUtils.formatTime(element.getTime(), "yyyy.MM.dd"));
        holder.selectNum.setText(element.getNumber() + "");
        updateNumberAndPrice(holder, element);
        // The new state comes from toggling the item's own flag rather than from isChecked, and
        // the box is then set to match, so the item stays the source of truth.
        holder.cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            element.setSelected(!element.isSelected());
            holder.cb.setChecked(element.isSelected());
            if (listener != null) {
                listener.execute();
            }
        });
        // No bounds check here. The limit is enforced only because updateNumberAndPrice disables
        // minus at the minimum.
        holder.minus.setOnClickListener(v -> {
            int sn = element.getNumber() - 1;
            element.setNumber(sn);
            holder.selectNum.setText(sn + "");
            updateNumberAndPrice(holder, element);
            // The listener is only notified for a selected item.
            if (listener != null && element.isSelected()) {
                listener.execute();
            }
        });
        // Mirrors minus; updateNumberAndPrice disables plus once the maximum is reached.
        holder.plus.setOnClickListener(v -> {
            int sn = element.getNumber() + 1;
            element.setNumber(sn);
            holder.selectNum.setText(sn + "");
            updateNumberAndPrice(holder, element);
            if (listener != null && element.isSelected()) {
                listener.execute();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
