/*
 * A ClickableSpan whose click, only for type 0, opens WebSiteActivity with a page link, a title
 * and a flag to show that title. Every type is drawn in the same fixed blue with no underline.
 */
package com.cynolor.android.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;

/**
 * <p>描述：文字中的可点击部分。type 0：服务协议和隐私政策链接；type 1：作者昵称（仅高亮） </p>
 */
public class MClickText extends ClickableSpan {

    private final Context context;
    private final int type;

    public MClickText(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // Any type other than 0, not just 1, leaves the click doing nothing.
        if (type == 0) {
            Intent intent = new Intent(context, WebSiteActivity.class);
            intent.putExtra("h5_link", "http://app.example/share/html/rivacyPolicy.html");
            intent.putExtra("h5_title", "服务协议和隐私政策");
            intent.putExtra("showTitle", true);
            // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in must be an activity.
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour and an underline; the next two lines override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#445EFC"));
        ds.setUnderlineText(false);
    }
}
