/*
 * Builds a flipping news ticker. setData inflates one page for each group of three text items and
 * pairs each page with the image at the same page index. It then hands the pages to setViews,
 * which replaces the flipper's children and starts automatic flipping. The animations and flip
 * interval are fixed once in init during construction. The item-click listener is read at click
 * time, so it can be set before or after setData.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.HomePageData;
import com.cynolor.android.mvp.ui.activity.system.HotNewsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播幕
 *
 */
public class UPMarqueeView extends ViewFlipper {

    private Context mContext;
    private boolean isSetAnimDuration = false;
    //间隔时间
    private int interval = 3000;
    //动画时间
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;


    /**
     * Only the attribute-set constructor is declared, so building this view from code also needs
     * an AttributeSet; the constructor then runs init.
     */
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Sets the milliseconds between pages; ViewFlipper uses the value once startFlipping runs
        // in setViews.
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

    /**
     * Holds the pages built by setData and is cleared at the start of each call.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Returns without touching the current children when the list is null or empty, so the old
     * pages stay and keep flipping.
     */
    private void setViews(List<View> views) {
        if (views == null) return;
        if (views.size() == 0) return;
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // The listener captures this copy of the index, so each page reports its own position
            // in the list passed here.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, views.get(position));
                }
            });
            // A view can have only one parent and addView throws if it already has one, so any
            // previous parent is emptied first.
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }

    /**
     * A null textItems or imageItems throws at size().
     */
    public void setData(List<HomePageData.TextItem> textItems, List<HomePageData.ImageItem> imageItems) {
        views.clear();
        // i steps through the text items three at a time and j counts pages. For 7 text items, i
        // takes 0, 3 and 6, giving three pages; the last page shows only item 6, and its second
        // and third lines are gone.
        for (int i = 0, j = 0; i < textItems.size(); i += 3, j++) {
            RelativeLayout rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            TextView tv_1 = rl.findViewById(R.id.tv1);
            TextView tv_2 = rl.findViewById(R.id.tv2);
            TextView tv_3 = rl.findViewById(R.id.tv3);
            ImageView img = rl.findViewById(R.id.img);
            // Each shown line opens HotNewsActivity on its own click, separately from the
            // item-click listener that setViews puts on the whole page.
            if (textItems.size() > i) {
                tv_1.setText(textItems.get(i).text);
                tv_1.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, HotNewsActivity.class)));
            } else tv_1.setVisibility(View.GONE);
            if (textItems.size() > i + 1) {
                tv_2.setText(textItems.get(i + 1).text);
                tv_2.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, HotNewsActivity.class)));
            } else tv_2.setVisibility(View.GONE);
            if (textItems.size() > i + 2) {
                tv_3.setText(textItems.get(i + 2).text);
                tv_3.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, HotNewsActivity.class)));
            } else tv_3.setVisibility(View.GONE);
            // Images are matched by page number. With 2 images and three pages, the third page's
            // ImageView keeps whatever the layout gives it.
            if (imageItems.size() > j)
                Glide.with(mContext).load(imageItems.get(j).imgUrl).into(img);
            views.add(rl);
        }
        setViews(views);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View textView);
    }
}
