/*
 * Shows a modal agreement dialog whose message contains a tappable link. Subclasses override
 * onClickOK and onClickCancel to react to the choice. showDialog builds the Dialog from a layout
 * and fills in the title and a spannable message. It fades the host activity's window to alpha 0.6
 * and restores alpha 1 when the dialog is dismissed. Confirm, cancel and the back key each dismiss
 * the dialog first and then call their hook, so a hook always runs with the dialog already closed.
 */
package com.cynolor.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;

public abstract class AgreePolicyDialog {

    /**
     * Host context; showDialog casts it to Activity to change the window alpha, so it must be an
     * Activity.
     */
    private Context activity;
    /**
     * An empty title hides the title view instead of showing blank text.
     */
    private String title = "服务协议和隐私政策";
    private String msg;
    private String oktext = "同意";
    private String canceltext = "暂不使用";
    private TextView titleTv;
    private TextView descTv;
    private TextView confirmTv;
    private TextView cancelTv;
    private View centerLine;

    public AgreePolicyDialog(Context context) {
        this.activity = context;
    }

    public void showDialog() {
        // Local dialog; the listeners below capture it so each button and the back key can dismiss
        // it.
        final Dialog dialog = new Dialog(activity, R.style.XConfirm_Dialog);
        dialog.setContentView(R.layout.agree_dialog_layout);
        // Outside touches do nothing, so the user must pick a button or press back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is handled like cancel, and returning true consumes the key so the default
                // cancel handling does not also run; other keys fall through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                    onClickCancel();
                    return true;
                } else {
                    return false;
                }
            }
        });
        titleTv = dialog.findViewById(R.id.title_tv);
        descTv = dialog.findViewById(R.id.desc_tv);
        descTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmTv = dialog.findViewById(R.id.confirm_tv);
        cancelTv = dialog.findViewById(R.id.cancel_tv);
        centerLine = dialog.findViewById(R.id.center_line);
        if (StringUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
        }
        String msgTxt = "请你务必审慎阅读、充分理解\"服务协议和隐私政策\"各条款，包含但不限于：为了向您提供最新科研动态，内容分享等服务，我们需要收集您的设备信息、操作日志等个人信息。\n" +
                "您可阅读《服务协议和隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。";
        SpannableString spanStr = new SpannableString(msgTxt);
        //点击事件对象
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens WebSiteActivity with the page address, a title and a flag that shows the
                // title bar.
                Intent intent = new Intent(activity, WebSiteActivity.class);
                intent.putExtra("h5_link", "http://app.example/share/html/rivacyPolicy.html");
                intent.putExtra("h5_title", "服务协议和隐私政策");
                intent.putExtra("showTitle", true);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The super call keeps the default link styling; only the colour and underline are
                // then changed.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#445EFC"));
                ds.setUnderlineText(false);//取消下划线
            }
        };
        // The link covers characters 84 up to but not including 95 of msgTxt; these offsets are
        // fixed, so any edit to the message text must recompute them or the link moves onto other
        // characters, and setSpan throws if the end goes past the text length.
        spanStr.setSpan(clickableSpan, 84, 95, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descTv.setText(spanStr);
        // LinkMovementMethod, which also scrolls, is what routes taps to the ClickableSpan.
        descTv.setMovementMethod(LinkMovementMethod.getInstance());

        //设置背景如下截关键代码
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = ((Activity) activity).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity)activity).getWindow().setAttributes(lp);
            }
        });


        // Fades the host window while the dialog is visible; the dismiss listener above reverses
        // it.
        WindowManager.LayoutParams alp = ((Activity) activity).getWindow().getAttributes();
        alp.alpha = 0.6f;
        ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)activity).getWindow().setAttributes(alp);

        // The dialog window spans the full width and sizes its height to its content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the hook, so the hook may safely open another screen or
                // dialog.
                dialog.dismiss();
                onClickOK();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onClickCancel();
            }
        });

        dialog.show();
    }

    /**
     * Hook called after the confirm button has dismissed the dialog; it is empty here and
     * subclasses override it.
     */
    public void onClickOK() {

    }

    /**
     * Hook called after the cancel button or the back key has dismissed the dialog.
     */
    public void onClickCancel() {

    }
}
