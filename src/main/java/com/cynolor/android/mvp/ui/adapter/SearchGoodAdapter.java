/*
 * Binds each product cell of a goods grid with a square picture, the name, three category labels
 * and a price text. The cell size is worked out once in the constructor from the screen width.
 * Taps on the shop icon go to the click listener with the row position minus one.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.cynolor.android.util.ScreenUtils;

import java.util.List;

/**
 * 商品列表适配器
 */
public class SearchGoodAdapter extends BaseListAdapter<SearchGood> {

    private GoodClickListener goodClickListener;

    /**
     * The side length in pixels of the square picture area, the same for every cell.
     */
    private int itemWidth;

    public SearchGoodAdapter(Context c, List<SearchGood> l, int layoutId) {
        super(c, l, layoutId);
        // The screen width minus 55dp is split between two cells using integer division. On a
        // 1080px screen where 55dp is 165px, this gives (1080 - 165) / 2 = 457.
        itemWidth = (ScreenUtils.getScreenWidth(c) - ScreenUtils.dpToPx(c, 55.0F))/2;
    }

    @Override
    protected void convert(ViewHolder holder, final SearchGood info, final int position) {
        LinearLayout iconLayout = (LinearLayout) holder.getView(R.id.icon_layout);
        ImageView goodPicture = (ImageView) holder.getView(R.id.good_picture);
        TextView goodName = (TextView) holder.getView(R.id.good_name);
        TextView goodType = (TextView) holder.getView(R.id.good_type);
        TextView goodTypeOne = (TextView) holder.getView(R.id.good_type_one);
        TextView goodTypeTwo = (TextView) holder.getView(R.id.good_type_two);
        TextView goodPrice = (TextView) holder.getView(R.id.good_price);
        ImageView goodShopIcon = (ImageView) holder.getView(R.id.good_shop_icon);

        // New layout params are set on every bind, so each picture area stays a square of
        // itemWidth whatever the layout says.
        iconLayout.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemWidth));
        Glide.with(context).load(info.getPicture_1()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(goodPicture);
        goodName.setText(info.getName());
        goodType.setText(info.getClass_1());
        goodTypeOne.setText(info.getClass_2());
        goodTypeTwo.setText(info.getClass_3());

        String price = "";
        // A price of -1 means there is no selling price, so a reference label is shown. It
        // includes the original price when there is one, for example "参考价:99"; when the original
        // price is null or empty, only "参考价" is shown.
        if(info.getPrice() == -1) {
            if(info.getOrigin_price() == null || info.getOrigin_price().equals("")) {
                price = "参考价";
            } else {
                price = "参考价:" + info.getOrigin_price();
            }
        } else {
            // Any other price is shown after the currency sign, for example "￥ 25".
            price = "￥ " + info.getPrice();
        }
        goodPrice.setText(price);

        goodShopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports position - 1, so the cell at adapter position 1 is reported as 0.
                // setGoodClickListener must be called before a shop icon is tapped.
                goodClickListener.onGoodClick(position - 1);
            }
        });
    }

    public interface GoodClickListener {
        void onGoodClick(int position);
    }

    public void setGoodClickListener(GoodClickListener goodClickListener) {
        this.goodClickListener = goodClickListener;
    }
}
