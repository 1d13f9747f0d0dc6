/*
 * Vertical LinearLayout that lists form rows and draws divider lines over them after its children
 * are drawn. Rows are either added directly or built from a BaseAdapter. FormSection children
 * split the rows into groups: a row followed by a FormSection, or by no further visible child,
 * gets the group-end line instead of the normal divider, and FormSection children get no lines.
 * Adapter changes are debounced through a Handler message that rebuilds every child from the
 * adapter 100 ms after the last change. When an item listener is set, onLayout makes this view the
 * click listener of each visible child, and onClick turns the tapped child into a position and id.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.cynolor.android.R;
import com.cynolor.android.util.DensityUtils;

public class FormLayout extends LinearLayout implements View.OnClickListener {
    /**
     * 监听器
     */
    public interface OnItemClickListener {
        /**
         * position is the child index in this layout; id comes from the adapter, or is the child's
         * view id when there is no adapter or it returns -1.
         */
        public abstract void onItemClick(FormLayout parent, View view, int position, long id);
    }
    private OnItemClickListener mClickListener;

    private BaseAdapter adapter;

    /**
     * 分割线高度
     */
    private int dividerHeight = DensityUtils.dpToPx(0.5f);
    /**
     * 分割线颜色
     */
    private int dividerColor;

    /**
     * 顶部分组/底部分组的结束点的分隔线颜色
     */
    private int dividerOfTopEndColor;

    /**
     * 是否使用小间隔分割线
     */
    private boolean dividerMarginSwitch;

    /**
     * 小间隔分割线的间距
     */
    private int dividerMargin;

    /**是否展示最顶部的上边框*/
    private boolean topLineEnabled;

    /** 是否展示最底部的下边框 */
    private boolean bottomLineEnable;

    /**
     * One paint is shared by every line; each draw method sets its colour and stroke width before
     * drawing.
     */
    private Paint mPaint;

    //每个条目的内部边距
    private int itemPadding;

    /**
     * Message 1 removes every child and adds one view per adapter item, passing no convert view; a
     * null or empty adapter just clears the layout.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (adapter != null && !adapter.isEmpty()) {
                        removeAllViews();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            View child = (View) adapter.getView(i,null,FormLayout.this);
                            FormLayout.this.addView(child);
                        }
                    } else {
                        removeAllViews();
                    }
                    break;
                default:
                    break;
            }
        };
    };

    public FormLayout(Context context) {
        this(context, null);
    }


    public FormLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPadding = getResources().getDimensionPixelOffset(R.dimen.luform_item_padding);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LuFormLayout);
        // Defaults: both colours 0xffd8e2e9, margin switch off, margin 0, top and bottom lines on.
        dividerColor = ta.getColor(1, 0xffd8e2e9);
        dividerOfTopEndColor = ta.getColor(2, 0xffd8e2e9);
        dividerMarginSwitch = ta.getBoolean(4,false);
        dividerMargin = ta.getDimensionPixelSize(3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()));

        topLineEnabled = ta.getBoolean(5,true);

        bottomLineEnable = ta.getBoolean(0,true);
        ta.recycle();
        // Set after super has read the XML attributes, so the layout is always vertical.
        setOrientation(LinearLayout.VERTICAL);
        mPaint = new Paint();
    }

    private int getItemPadding() {
        return itemPadding;
    }

    //处理下分割线
    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        // Lines are drawn after super.dispatchDraw so they sit on top of the children.
        super.dispatchDraw(canvas);
        // Counts rows that received lines; only the first such row gets the top border.
        int drawnIndex = 0;
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            //第一个可见item上画顶部分割线
            if (child == null || child.getVisibility() != View.VISIBLE) continue;

            // Section views never get lines; they only mark group boundaries for isGroupEnd.
            if (child instanceof FormSection) {
                continue;
            }

            // Zero-height rows get no lines and do not count as the first row.
            if (child.getHeight() <= 0) continue;


            if (drawnIndex == 0) {
                drawTopLine(canvas, child);
            }


            if (isGroupEnd(i)) {
                drawDividerOfGroupEnd(canvas, child);
            } else {
                drawDivider(canvas, child);
            }
            drawnIndex++;
        }
    }

    //当前的child是不是group的最后一个控件
    private boolean isGroupEnd(int index) {
        // Only the next visible child decides: a FormSection ends the group, a plain row does not,
        // and running out of children also ends it. Example: rows A, B, section S, row C make B
        // and C group ends.
        for (int i = index+1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                if (child instanceof FormSection) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    //画分割线
    private void drawDivider(Canvas canvas, View child) {
        mPaint.setColor(dividerColor);
        mPaint.setStrokeWidth(dividerHeight);

        Rect rect = new Rect();
        //设置矩形的起点坐标
        rect.left = getPaddingLeft() + getItemPadding();
        // The line sits on the row's bottom edge and is inset on the left by the padding plus
        // itemPadding.
        rect.top = child.getBottom();

        if (dividerMarginSwitch) {
            // getRight() - getLeft() is this view's width, so the bound is in local coordinates;
            // the switch trims a further 15dp.
            rect.right = getRight() - getLeft() - getPaddingRight() - DensityUtils.dpToPx(15);
        } else {
            rect.right = getRight() - getLeft() - getPaddingRight();
        }

        canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
    }


    private void drawDividerOfGroupEnd(Canvas canvas, View child) {
        if (!bottomLineEnable) return;

        // A colour of 0 falls back to the normal divider colour.
        int color = dividerOfTopEndColor != 0  ? dividerOfTopEndColor : dividerColor;
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dividerHeight);
        Rect rect = new Rect();
        // Drawn 1px above the row's bottom edge, unlike the normal divider.
        rect.top = child.getBottom() - 1;

        if (dividerMarginSwitch) {
            // With the switch on, the left inset is dividerMargin but the right inset is a fixed
            // 15dp.
            rect.left = getPaddingLeft() + dividerMargin;
            rect.right = getRight() - getLeft() - getPaddingRight() - DensityUtils.dpToPx(15);
        } else {
            rect.left = getPaddingLeft();
            rect.right = getRight() - getLeft() - getPaddingRight();
        }

        canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
    }


    //画分割线
    private void drawTopLine(Canvas canvas, View firstChild) {
        if (!topLineEnabled) return;

        // Uses dividerOfTopEndColor directly, without the fallback for 0 that the group-end line
        // has.
        mPaint.setColor(dividerOfTopEndColor);
        mPaint.setStrokeWidth(dividerHeight);

        Rect rect = new Rect();

        if (dividerMarginSwitch) {
            //设置矩形的起点坐标
            rect.left = getPaddingLeft() + dividerMargin;
            rect.right = getRight() - getLeft() - getPaddingRight() - dividerMargin;
        } else {
            rect.left = getPaddingLeft();
            //设置矩形的重点坐标
            rect.right = getRight() - getLeft() - getPaddingRight();
        }

        // Shifting down by half the stroke keeps the whole line width inside the first row, since
        // strokes are centred on y.
        rect.top = firstChild.getTop() + dividerHeight / 2;

        canvas.drawLine(rect.left, rect.top, rect.right, rect.top, mPaint);
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns null for a missing adapter or a negative position; larger positions go straight to
     * adapter.getItem.
     */
    public Object getItemAtPosition(int position) {
        return (adapter == null || position < 0) ? null : adapter.getItem(position);
    }

    @Override
    public void onClick(View v) {
        if (mClickListener != null) {
            int index = -1;
            // The position comes from an identity search over the children, so it equals the
            // adapter index only while the children are exactly the adapter-built rows.
            for (int i = 0; i < getChildCount(); i++) {
                if (v == getChildAt(i)) {
                    index = i;
                    break;
                }
            }

            // Views that are not direct children are ignored.
            if (index < 0)
                return;

            long id = -1;
            if (adapter != null) {
                id = adapter.getItemId(index);
            }

            // -1 means the adapter gave no id (or there is no adapter), so the view's own id is
            // reported instead.
            if (id == -1) {
                //适配器没有提供id时使用控件的id
                id = v.getId();
            }
            mClickListener.onItemClick(FormLayout.this, v, index, id);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs on every layout pass, so rows added later also get this handler, but only while a
        // listener is set.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null || child.getVisibility() != View.VISIBLE) continue;
            if (child instanceof AdapterView) continue;
            if (mClickListener != null) {
                // setOnClickListener makes a view clickable, so the old flag is saved; rows that
                // were not clickable are reset and so never report clicks.
                boolean isClickable = child.isClickable();
                child.setOnClickListener(this);
                //以前不支持点击的条目，点击之后要恢复原状
                if (!isClickable) {
                    child.setClickable(false);
                }
            }
        }
    }

    /**
     * Both callbacks drop any pending rebuild and schedule a new one 100 ms later, so a burst of
     * changes causes one rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {

        @Override
        public void onChanged() {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 100);
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    /**
     * Moves the observer from the old adapter to the new one, clears the rows and schedules a
     * rebuild; the new rows appear only after the 100 ms delay.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (this.adapter != null)
            this.adapter.registerDataSetObserver(observer);

        removeAllViews();
        observer.onChanged();
    }

    public void setDividerColor(int dividerColor) {
        // An unchanged colour returns early.
        if(this.dividerColor == dividerColor) return;

        this.dividerColor = dividerColor;
        requestLayout();
    }


    public void setDividerOfTopEndColor(int dividerOfTopEndColor) {
        if(this.dividerOfTopEndColor == dividerOfTopEndColor) return;

        this.dividerOfTopEndColor = dividerOfTopEndColor;
        requestLayout();
    }

    /**
     * No redraw is requested; the new inset shows the next time the dividers are drawn.
     */
    public void setItemPadding(int itemPadding) {
        this.itemPadding = itemPadding;
    }

    /**
     * onLayout attaches row handlers only while a listener exists; clearing it later leaves
     * handlers that return without doing anything.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
