/*
 * Implements a two-state toggle from an inflated layout: a background RelativeLayout plus a knob
 * view aligned left when closed and right when open. The constructor inflates the layout, reads
 * the styled attributes, looks up both child views and then applies the initial state from the
 * first attribute, which defaults to open. Each ACTION_DOWN flips the state unless
 * setCanAction(false) was called, then reports the new state to the listener. openButton and
 * closeButton change the look and the state without notifying the listener.
 */
package com.cynolor.android.widget.switchbtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynolor.android.R;

public class SwitchButton extends RelativeLayout
{
    /**
     * Values stored in currentStatus and passed to IOnSwitchListener.
     */
    public final static int CLOSE = 0;
    public final static int OPEN = 1;

    private RelativeLayout relativeLayout;
    private View view;
    private int defaultStatus;
    private IOnSwitchListener onSwitchListener;
    private int currentStatus;
    private TypedArray typedArray;

    private boolean canAction = true;

    public SwitchButton(Context context)
    {
        this(context, null);
    }


    public SwitchButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.switch_widget_layout, this);
        // Kept in a field because init reads it later, after initView has found the child views it
        // styles.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        initView();
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The toggle fires as soon as the finger lands, not on release; the event still goes on to
        // the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            changeStatus();
        return super.onTouchEvent(event);
    }

    public void setCanAction(boolean canAction)
    {
        this.canAction = canAction;
    }

    public int getCurrentStatus()
    {
        return currentStatus;
    }


    private void changeStatus()
    {
        // A disabled switch neither changes nor notifies.
        if (!canAction) return;

        // A status other than OPEN or CLOSE leaves the state unchanged, and the listener is still
        // called with that value.
        if (currentStatus == OPEN)
            closeButton();
        else if (currentStatus == CLOSE)
            openButton();
        if (onSwitchListener != null)
            onSwitchListener.onSwitchChange(currentStatus);

    }

    private void init()
    {
        // Index 0 is the first attribute of R.styleable.SwitchButton; with none set in XML the
        // default 1 starts the switch OPEN. A value other than 0 or 1 matches neither branch, so
        // currentStatus stays at its field default 0 (CLOSE) and the look stays as the XML defines
        // it.
        defaultStatus = typedArray.getInt(0, 1);
        if (defaultStatus == CLOSE){
            relativeLayout.setBackgroundResource(R.drawable.bg_switch_bottom);
            view.setBackgroundResource(R.drawable.bg_switch_top);
            setViewLocation(view,RelativeLayout.ALIGN_PARENT_LEFT);
            currentStatus = CLOSE;
        }else if (defaultStatus == OPEN){
            relativeLayout.setBackgroundResource(R.drawable.bg_switch_bottom_open);
            view.setBackgroundResource(R.drawable.bg_switch_top_open);
            setViewLocation(view,RelativeLayout.ALIGN_PARENT_RIGHT);
            currentStatus = OPEN;
        }
    }

    private void initView()
    {
        relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout_bg);
        view = findViewById(R.id.view_scroll);
    }

    /**
     * The opposite alignment rule is cleared first so the knob never carries both
     * ALIGN_PARENT_LEFT and RIGHT; removeRule only exists from API level 17, hence the guard.
     */
    private void setViewLocation(View v, int leftOrRight)
    {
        LayoutParams layoutParams = (LayoutParams) v.getLayoutParams();
        if (leftOrRight == RelativeLayout.ALIGN_PARENT_LEFT){
            if (Build.VERSION.SDK_INT >= 17){
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
        }else if (leftOrRight == RelativeLayout.ALIGN_PARENT_RIGHT) {
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        layoutParams.addRule(leftOrRight);
        // Setting the params back triggers a new layout pass, which is what moves the knob.
        v.setLayoutParams(layoutParams);
    }

    /**
     * Mirrors the CLOSE branch of init, so a drawable changed here must also change there.
     */
    public void closeButton()
    {
        relativeLayout.setBackgroundResource(R.drawable.bg_switch_bottom);
        view.setBackgroundResource(R.drawable.bg_switch_top);
        setViewLocation(view,RelativeLayout.ALIGN_PARENT_LEFT);
        currentStatus = CLOSE;
    }

    public void openButton()
    {
        relativeLayout.setBackgroundResource(R.drawable.bg_switch_bottom_open);
        view.setBackgroundResource(R.drawable.bg_switch_top_open);
        setViewLocation(view,RelativeLayout.ALIGN_PARENT_RIGHT);
        currentStatus = OPEN;
    }

    public void setOnSwitchListener(IOnSwitchListener onSwitchListener)
    {
        this.onSwitchListener = onSwitchListener;
    }
}
