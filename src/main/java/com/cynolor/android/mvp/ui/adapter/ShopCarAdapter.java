/*
 * Binds shopping cart rows and forwards user actions to listeners set by the owner. Checkbox
 * toggles go to OnCheckListener and plus/minus taps go to OnCountModifyListener, each with the
 * row's data position. Checked state is derived from the shared selectedMap, keyed by item id,
 * rather than stored per row. The owner therefore has to keep the map and the listener calls in
 * step.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarInfo;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 购物车列表适配器
 */
public class ShopCarAdapter extends BaseListAdapter<ShopCarInfo> {

    /**
     * Maps item id to cart entry for selected rows. It is held by reference, so changes the owner
     * makes show on the next bind; null means nothing is checked.
     */
    private Map<String, ShopCarInfo> selectedMap;

    private OnCheckListener onCheckListener;

    private OnCountChangeListener onCountChangeListener;

    private OnCountModifyListener onCountModifyListener;

    public ShopCarAdapter(Context context, List<ShopCarInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(final ViewHolder holder, ShopCarInfo item, int position) {
        CheckBox checkBox = holder.getView(R.id.item_shopping_cart_cb);
        ImageView picIcon = holder.getView(R.id.item_shopping_cart_iv);

        Glide.with(context).load(item.getCommodity_url()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(picIcon);
        holder.setText(R.id.item_shopping_cart_title, item.getCommodity_title());
        holder.setText(R.id.item_shopping_size, item.getDealer());
        // A price of -1 shows the quote text instead of a number. Any other value is shown after
        // ￥, so 30 appears as ￥ 30.
        holder.setText(R.id.item_shopping_cart_price, item.getCommodity_price() == -1 ? "下单后客服为你报价" : "￥ " + item.getCommodity_price());
        // The amount is bound as a string, and the same string is parsed as the count by the minus
        // button below.
        holder.setText(R.id.item_shopping_cart_select_number, item.getCommodity_mount());

        // 复用的条目先去掉旧的监听再设置选中状态
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(selectedMap != null && selectedMap.containsKey(item.getId()));
        // 列表第一行是下拉刷新头，条目位置要减一
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onCheckListener != null) {
                onCheckListener.onCheck(isChecked, holder.getAdapterPosition() - 1);
            }
        });
        holder.getView(R.id.item_shopping_cart_minus).setOnClickListener(v -> {
            // 数量最少为1
            if (onCountModifyListener != null && Integer.parseInt(item.getCommodity_mount()) > 1) {
                onCountModifyListener.onCountModify(false, holder.getAdapterPosition() - 1);
            }
        });
        holder.getView(R.id.item_shopping_cart_plus).setOnClickListener(v -> {
            if (onCountModifyListener != null) {
                // No upper bound is checked on this side.
                onCountModifyListener.onCountModify(true, holder.getAdapterPosition() - 1);
            }
        });
    }

    /**
     * Rows already on screen only pick up a new map when they are rebound.
     */
    public void setSelectedMap(Map<String, ShopCarInfo> selectedMap) {
        this.selectedMap = selectedMap;
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public void setOnCountChangeListener(OnCountChangeListener onCountChangeListener) {
        this.onCountChangeListener = onCountChangeListener;
    }

    public void setOnCountModifyListener(OnCountModifyListener onCountModifyListener) {
        this.onCountModifyListener = onCountModifyListener;
    }

    public interface OnCheckListener {
        void onCheck(boolean isChecked, int position);
    }

    public interface OnCountChangeListener {
        void onCountChange(int newCount, int position);
    }

    public interface OnCountModifyListener {
        void onCountModify(boolean increase, int position);
    }
}
