/*
 * A full-screen popup whose bottom panel holds a text field and a send button. Touching the
 * screen-filling root outside the panel, or pressing back, dismisses it. The send button is tinted
 * and made clickable only while StringUtils.isEmpty reports the field non-empty, and a tap passes
 * the current text to the listener set by setOnSendListsner. The popup neither dismisses itself
 * nor clears the field after a send.
 */
package com.cynolor.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.util.StringUtils;

public class AddCommonNoAddressWindow extends PopupWindow {


    private Context mContext;

    private OnSendClickListsner listsner;

    private LayoutInflater inflater;
    private View view;
    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;
    private EditText inputEdit;
    private TextView sendTv;

    @SuppressLint("ClickableViewAccessibility")
    public AddCommonNoAddressWindow(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.message_add_common_noaddress_popup_layout, null, false);
        rootLayout = view.findViewById(R.id.pop_root_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        inputEdit = view.findViewById(R.id.input_edit);
        sendTv = view.findViewById(R.id.send_tv);

        setContentView(view);
        // The window fills the screen so rootLayout can catch outside touches, and the
        // ALIGN_PARENT_BOTTOM rule pins the panel to the bottom.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        contentLayout.setLayoutParams(layoutParams);

        // 设置弹出窗体可点击
        setOutsideTouchable(true);
        // A focusable popup is what lets the EditText receive keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.Show_Popupwindow_anim);

        // The content view must be focusable in touch mode to receive the back key in the key
        // listener below.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The locals are named the wrong way round but are also passed in swapped order,
                // so isTouchPointInView still gets raw X as x and raw Y as y.
                int y = (int) event.getRawX();
                int x = (int) event.getRawY();
                // A touch outside the panel dismisses the popup and returns false; a touch on the
                // panel is consumed by returning true.
                if (!isTouchPointInView(contentLayout, y, x)) {
                    dismiss();
                    return false;
                } else {
                    return true;
                }

            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty field greys the send text and makes it unclickable.
                if (!StringUtils.isEmpty(charSequence.toString())) {
                    sendTv.setTextColor(ContextCompat.getColor(mContext, R.color.m_top_bar_bg_color));
                    sendTv.setClickable(true);
                } else {
                    sendTv.setTextColor(ContextCompat.getColor(mContext, R.color.m_description_text_color));
                    sendTv.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text as typed; nothing is sent while no listener has been set.
                if (listsner != null) {
                    listsner.onClick(inputEdit.getText().toString());
                }

            }
        });

    }

    /**
     * Lets callers read or change the input field directly.
     */
    public EditText getInputEdit() {
        return inputEdit;
    }

    /**
     * 判断触摸点是否落在指定控件的屏幕区域内
     */
    protected boolean isTouchPointInView(View view, int x, int y) {
        // Compares against the view's screen position plus its measured size, with every edge
        // inclusive: a panel at left 0, top 1500, 1080 by 300 contains (500, 1600) but not (500,
        // 1000). A null view counts as outside.
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left
                && x <= right;
    }

    public void setOnSendListsner(OnSendClickListsner listsner) {
        this.listsner = listsner;
    }

    public interface OnSendClickListsner {
        void onClick(String text);
    }

}
