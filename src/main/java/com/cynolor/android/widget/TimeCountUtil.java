/*
 * Countdown that drives a TextView used as a resend button. Once the caller starts it through
 * CountDownTimer.start(), each tick disables the button, greys it and shows the seconds left.
 * onFinish restores the clickable state and the blue colour with a retry label. The view and
 * context are held for the timer's whole lifetime.
 */
package com.cynolor.android.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.cynolor.android.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView btn;
    private Context mContext;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView btn, Context mContext) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.btn = btn;
        this.mContext = mContext;
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {//计时完毕时触发
        btn.setText("重新获取");
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color_bg));
        btn.setClickable(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        btn.setClickable(false);
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.m_place_holde_color));
        // Integer division drops the fraction, so 59999 ms left shows 59s and the final sub-second
        // tick shows 0s.
        btn.setText("已发送(" + millisUntilFinished / 1000 + "s)");
    }
}
