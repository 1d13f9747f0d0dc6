/*
 * Binds an order row: it shows the creation time and the product picture, title, unit price,
 * quantity and total. It also works out a status label from the order's paid, shipping and
 * received flags, where the first matching check wins.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.order.Order;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<Order> {

    public OrderAdapter(Context c, List<Order> l, int layoutId) {
        super(c, l, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, Order info, final int position) {
        holder.setText(R.id.time_tv, info.getCreateTime());

        TextView statusTv = (TextView) holder.getView(R.id.status_tv);
        ImageView picIcon = (ImageView) holder.getView(R.id.pic_icon);
        // The status stays an empty string if no branch matches, for example when the order is
        // paid, shipping is false and received is true.
        String path = "";
        // The checks run in order, so an unpaid order always reads "待付款" even if its later flags
        // are set. A paid order that is not shipping reads "待发货"; a shipping order that is not
        // received reads "待收货"; a received order reads "待评价".
        if(!info.is_payed()) {
            path = "待付款";
        } else if(info.is_payed() && !info.is_shipping()) {
            path = "待发货";
        }

        else if(info.is_shipping() && !info.is_received()) {
            path = "待收货";
        }

        else if(info.is_received()) {
            path = "待评价";
        }
        statusTv.setText(path);
        Glide.with(context).load(info.getCommodity_url()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(picIcon);

        holder.setText(R.id.title_tv, info.getCommodity_title());
        // The empty-string concatenation turns the numeric price and quantity into text.
        holder.setText(R.id.price_tv, "" + info.getCommodity_price());
        holder.setText(R.id.count_tv, "" + info.getCommodity_mount());
        holder.setText(R.id.money_tv, info.getTotal_money());
        // With a quantity of 2, the label reads "共2件商品 合计:￥", and the total shown beside it
        // follows that label.
        holder.setText(R.id.money_unit_tv, "共" + info.getCommodity_mount() + "件商品 合计:￥");
    }
}
