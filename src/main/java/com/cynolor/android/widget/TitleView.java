/*
 * Title bar that inflates its layout into itself and exposes left, middle and right containers,
 * top and bottom padding views and a mask overlay. The constructor reads styled attributes to set
 * the title text, size, colour and appearance and the left and right icons. Setters that change
 * visibility or the title raise checkNeedRelayout, and the next onLayout uses it to resize the
 * middle container so it stays centred between the side containers. The bottom line's visibility
 * at construction is remembered so that resetBottomLineVisible can restore it after
 * changeNavigationBarWhiteColor or other callers toggle it.
 */
package com.cynolor.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.util.DensityUtils;

/**
 * 标题栏
 */
public class TitleView extends RelativeLayout {

    private static final String TAG = "TitleView";

    private boolean isLeftAsBack = true;

    private ViewGroup layout;
    private FrameLayout mTitleBarContentContainer;
    private RelativeLayout leftContainer;
    private RelativeLayout rightContainer;
    private RelativeLayout middleContainer;
    private ImageView leftTv;
    private ImageView rightTv;
    private View topPaddingView;
    private View bottomPaddingView;
    private View mask;
    private TextView titleTv;
    private ImageView cornerHint;

    // 重新布局的标识，防止多次布局的问题
    private boolean checkNeedRelayout = true;

    /**
     * Stored only for callers, who read it back through isCustomRightView(); nothing in this class
     * changes its layout based on it.
     */
    private boolean isCustomRightView = false;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because the root is this view and attachToRoot defaults to true, inflate returns this
        // TitleView itself, so the lookups below search its newly added children.
        layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this);
        topPaddingView = layout.findViewById(R.id.view_top_padding);
        bottomPaddingView = layout.findViewById(R.id.view_bottom_padding);
        mTitleBarContentContainer = (FrameLayout) layout.findViewById(R.id.title_bar_content_container);
        leftContainer = (RelativeLayout) layout.findViewById(R.id.title_bar_left_container);
        rightContainer = (RelativeLayout) layout.findViewById(R.id.title_bar_right_container);
        middleContainer = (RelativeLayout) layout.findViewById(R.id.title_bar_middle_container);
        leftTv = (ImageView) layout.findViewById(R.id.title_bar_left_tv);
        rightTv = (ImageView) layout.findViewById(R.id.title_bar_right_tv);
        titleTv = (TextView) layout.findViewById(R.id.title_bar_title_tv);
        mask = layout.findViewById(R.id.title_mask);
        // 获取自定义样式
        final TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ImageTitleView, defStyleAttr, 0);
        // 设置默认标题
        String title = array
                .getString(4);
        // 标题文字大小
        int textSize = array
                .getDimensionPixelSize(
                        6,
                        getResources().getDimensionPixelSize(
                                R.dimen.title_text_size));
        // 标题文字颜色
        int titleColor = array.getColor(
                5,
                getResources().getColor(R.color.white));
        // 标题文字样式
        int titleTextStyle = array.getResourceId(
                7, -1);
        // The attributes are read by position in the ImageTitleView styleable array, so the
        // indices must match that array's declared order; setTitle also raises the relayout flag
        // before the first layout pass.
        setTitle(title);
        // getDimensionPixelSize already converted the size to pixels, so the pixel unit keeps it
        // from being scaled a second time as sp.
        setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTitleTextColor(titleColor);
        setTitleTextStyle(context, titleTextStyle);
        // 左文字
        int leftText = array
                .getResourceId(0, -1);
        boolean isShowLeftText = array.getBoolean(
                1, false);
        // 右文字
        int rightText = array.getResourceId(
                2, -1);
        boolean isShowRightText = array.getBoolean(
                3, false);
        // A missing icon attribute yields -1, which fails the greater-than-zero check in
        // setLeftText and setRightText, so only the visibility flag is applied.
        setLeftText(leftText, isShowLeftText);
        setRightText(rightText, isShowRightText);
        // 回收资源
        array.recycle();
        // Taking the snapshot after inflation records the layout's own initial state for the
        // bottom line, which later overrides the field initializer's true.
        isBottomLineLastStatusVisible = bottomPaddingView.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the containers' laid-out widths, so it is only meaningful after a layout pass, which
     * is why onLayout calls it. Hidden sides count as 0. Example: bar 1080 px wide, left 150,
     * right 200 gives 1080 - 2*200 = 680 px. That leaves 200 px on each side, so the title is
     * centred even though the sides differ.
     */
    public void adjustMiddleWidth() {
        int leftWidth = leftContainer.getVisibility() == View.VISIBLE ? leftContainer.getWidth() : 0;
        int rightWidth = rightContainer.getVisibility() == View.VISIBLE ? rightContainer.getWidth() : 0;
        int middleWidth = getWidth() - 2 * Math.max(leftWidth, rightWidth);
        ViewGroup.LayoutParams params = middleContainer.getLayoutParams();
        params.width = middleWidth;
        middleContainer.requestLayout();
    }

    /**
     * The white background and the bottom line are applied directly; isBottomLineLastStatusVisible
     * is not updated, so resetBottomLineVisible still returns the line to its construction-time
     * state.
     */
    public void changeNavigationBarWhiteColor(Context context, boolean needBottomLine) {
        context.getResources();
        setBackgroundResource(R.color.white);
        if (needBottomLine) {
            bottomPaddingView.setBackgroundResource(R.color.color_common_2);
            // The existing layout params are changed in place to a 0.5 dp hairline. Setting the
            // view visible and raising the flag then leads to a layout pass that applies the new
            // height.
            bottomPaddingView.getLayoutParams().height = DensityUtils.dpToPx(0.5f);
            bottomPaddingView.setVisibility(VISIBLE);
            setCheckNeedRelayout(true);
        } else {
            bottomPaddingView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public View getBottomPaddingView() {
        return bottomPaddingView;
    }

    public RelativeLayout getLeftContainer() {
        return leftContainer;
    }


    public View getMask() {
        return mask;
    }

    public RelativeLayout getMiddleContainer() {
        return middleContainer;
    }

    public RelativeLayout getRightContainer() {
        return rightContainer;
    }

    /**
     * Returns the same container as getMiddleContainer.
     */
    public RelativeLayout getTitleContainer() {
        return middleContainer;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public View getTopPaddingView() {
        return topPaddingView;
    }

    public void hideTitleBarContentContainer() {
        mTitleBarContentContainer.setVisibility(GONE);
    }

    public boolean isCustomRightView() {
        return isCustomRightView;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    /**
     * Field initializers run before the constructor body, so this default is replaced by the
     * assignment at the end of init.
     */
    private boolean isBottomLineLastStatusVisible = true;

    public boolean isLeftShown() {
        return leftContainer.isShown();
    }

    /**
     * Compares edges reported by getRight and getLeft, each relative to its own parent. The result
     * is only meaningful after layout. Example: a left edge ending at 150 and a middle starting at
     * 140 gives true.
     */
    public boolean isMiddleCoverLeft() {
        return leftContainer.getVisibility() == View.VISIBLE
                && leftContainer.getRight() > middleContainer.getLeft();
    }


    public boolean isMiddleCoverRight() {
        return rightContainer.getVisibility() == View.VISIBLE
                && middleContainer.getRight() > rightContainer.getLeft();
    }


    /**
     * cornerHint stays null until setCorner(ImageView) is called, so before that this reports
     * false. isShown also needs every ancestor to be visible.
     */
    public boolean isRightCornerShow() {
        if (cornerHint == null) {
            return false;
        }
        return cornerHint.isShown();
    }

    public boolean isRightShown() {
        return rightContainer.isShown();
    }

    /**
     * super lays out the children first so the container widths read by adjustMiddleWidth are
     * current.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // 检查必要性
        if (checkNeedRelayout) {
            // The flag is cleared before adjusting because adjustMiddleWidth calls requestLayout.
            // The next onLayout then sees false and does not resize again, which stops an endless
            // layout loop.
            checkNeedRelayout = false;
            adjustMiddleWidth();
        }
    }

    public void resetBottomLineVisible() {
        bottomPaddingView.setVisibility(isBottomLineLastStatusVisible ? VISIBLE : GONE);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    public void setBottomLineLastStatusVisible(boolean isBottomLineLastStatusVisible) {
        this.isBottomLineLastStatusVisible = isBottomLineLastStatusVisible;
    }

    public void setCheckNeedRelayout(boolean checkNeedRelayout) {
        this.checkNeedRelayout = checkNeedRelayout;
    }

    /**
     * setBackground exists only from API 16, so older versions fall back to setBackgroundDrawable.
     */
    @SuppressLint("NewApi")
    public void setCompatBackground(View view, Drawable background) {
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(background);
        } else {
            view.setBackground(background);
        }
    }


    public void setCorner(ImageView cornerHint) {
        this.cornerHint = cornerHint;
    }

    /**
     * Does nothing until a hint view is attached with setCorner(ImageView). Showing the hint also
     * forces the right container visible, while hiding it leaves the container as it is. The
     * relayout flag is not raised.
     */
    public void setCorner(boolean visible) {
        if (cornerHint != null) {
            if (visible) {
                rightContainer.setVisibility(VISIBLE);
            }
            cornerHint.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setCustomRightView(boolean isCustomRightView) {
        this.isCustomRightView = isCustomRightView;
    }

    /**
     * 添加自定义标题
     */
    public void setCustomTitle(View view) {
        if (middleContainer != null) {
            middleContainer.removeAllViews();
            middleContainer.addView(view);
        }
    }

    /**
     * 自定义左按钮资源
     */
    public void setLeftButtonResource(Drawable backgroundResource) {
        if (leftTv != null) {
            leftTv.setVisibility(View.VISIBLE);
            setCompatBackground(leftTv, backgroundResource);
        }
    }

    public void setLeftClickAsBack(boolean leftAsBack) {
        isLeftAsBack = leftAsBack;
    }

    /**
     * 左点击监听
     */
    public void setLeftOnClickListener(OnClickListener l) {
        if (leftContainer != null) {
            leftContainer.setOnClickListener(l);
        }
    }

    /**
     * 设置左标题
     */
    public void setLeftText(int leftText, boolean isShowLeftText) {
        if (leftTv != null && leftText > 0) {
            leftTv.setImageResource(leftText);
        }
        leftTv.setVisibility(isShowLeftText ? VISIBLE : GONE);
    }

    /**
     * Changing visibility to or from GONE makes View request a layout itself, so the raised flag
     * takes effect on that pass without an explicit requestLayout.
     */
    public void setLeftVisible(boolean isShow) {
        if (leftContainer != null) {
            leftContainer.setVisibility(isShow ? VISIBLE : GONE);
            setCheckNeedRelayout(true);
        }
    }

    /**
     * Only replaces the reference returned by getMask; the mask view inflated in init stays in the
     * hierarchy unchanged.
     */
    public void setMask(View mask) {
        this.mask = mask;
    }

    /**
     * Clears every current child of the right container before adding the given view.
     */
    public void setRightLayout(View layout) {
        if (rightContainer != null) {
            rightContainer.removeAllViews();
            rightContainer.addView(layout);
        }
    }

    /**
     * 右点击监听
     */
    public void setRightOnClickListener(OnClickListener l) {
        if (rightContainer != null) {
            rightContainer.setOnClickListener(l);
        }
    }

    /**
     * 右触摸监听
     */
    public void setRightOnTouchListener(OnTouchListener l) {
        if (rightContainer != null) {
            rightContainer.setOnTouchListener(l);
        }
    }

    /**
     * 设置右标题
     */
    public void setRightText(int rightText, boolean isShowRightText) {
        if (rightTv != null && rightText > 0) {
            rightTv.setImageResource(rightText);
        }
        rightTv.setVisibility(isShowRightText ? VISIBLE : GONE);
    }

    /**
     * Unlike setLeftVisible, this requests a layout explicitly after raising the flag, so the
     * middle width is recomputed on the next pass.
     */
    public void setRightVisible(boolean isShow) {
        if (rightContainer != null) {
            rightContainer.setVisibility(isShow ? VISIBLE : GONE);
            setCheckNeedRelayout(true);
            requestLayout();
        }
    }

    /**
     * Each call makes the title visible again, even if a caller hid it, and marks the bar so the
     * next layout re-centres the middle container.
     */
    public void setTitle(CharSequence text) {
        if (titleTv != null) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(text);
            setCheckNeedRelayout(true);
        }
    }

    public void setTitleBackground(Drawable d) {
        if (titleTv != null) {
            setCompatBackground(titleTv, d);
        }
    }

    public void setTitleOnClickListener(OnClickListener l) {
        if (middleContainer != null) {
            middleContainer.setOnClickListener(l);
        }
    }

    public void setTitleSingleLine(boolean singleLine) {
        if (titleTv != null) {
            titleTv.setSingleLine(singleLine);
        }
    }

    /**
     * 设置标题文字颜色
     */
    public void setTitleTextColor(int color) {
        if (titleTv != null) {
            titleTv.setTextColor(color);
        }
    }

    /**
     * 设置标题文字大小
     */
    public void setTitleTextSize(float size) {
        if (titleTv != null) {
            titleTv.setTextSize(size);
        }
    }

    /**
     * 设置标题文字大小
     */
    public void setTitleTextSize(int unit, float size) {
        if (titleTv != null) {
            titleTv.setTextSize(unit, size);
        }
    }

    /**
     * 设置标题文字样式
     */
    public void setTitleTextStyle(Context context, int titleTextStyle) {
        if (titleTv != null) {
            titleTv.setTextAppearance(context, titleTextStyle);
        }
    }
}
