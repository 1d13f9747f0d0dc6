/*
 * Shows a modal confirm dialog built from a fixed layout. showDialog binds the stored texts and
 * dims the host activity's window while the dialog is open. Either button dismisses the dialog
 * first and then calls onClickOK or onClickCancel, which do nothing unless a subclass overrides
 * them. The context given to a constructor must be an Activity, because showDialog casts it to
 * one.
 */
package com.cynolor.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.util.StringUtils;

public abstract class XConfirm {

    private String msg;
    /**
     * Empty by default, so the constructors that take no title hide the title view.
     */
    private String title = "";
    private String oktext = "确定";
    /**
     * A cancel text that StringUtils.isEmpty treats as empty hides the cancel button and the
     * divider, leaving a single-button dialog.
     */
    private String canceltext = "取消";

    private TextView titleTv;
    private TextView descTv;
    private TextView confirmTv;
    private TextView cancelTv;
    private Context activity;
    private View centerLine;

    public XConfirm(Context activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }


    /**
     * Mind the order: with two strings the first one is the title, while the four-argument form
     * takes the message, OK text and cancel text instead.
     */
    public XConfirm(Context activity, String title, String msg) {
        this.activity = activity;
        this.msg = msg;
        this.title = title;
    }


    public XConfirm(Context activity, String msg, String oktext, String canceltext) {
        this.activity = activity;
        this.msg = msg;
        this.oktext = oktext;
        this.canceltext = canceltext;
    }

    public XConfirm(Context activity, String title, String msg, String oktext, String canceltext) {
        this.activity = activity;
        this.msg = msg;
        this.title = title;
        this.oktext = oktext;
        this.canceltext = canceltext;
    }

    /**
     * Runs only after the cancel button closes the dialog; a back press or other dismissal only
     * restores the window opacity.
     */
    public void onClickCancel() {

    }

    public void onClickOK() {

    }

    /**
     * Each call creates a new Dialog, so the view fields always point at the latest one shown.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(activity,R.style.XConfirm_Dialog);
        dialog.setContentView(R.layout.xconfirm_dialog_layout);
        titleTv = (TextView)dialog.findViewById(R.id.title_tv);
        descTv = (TextView)dialog.findViewById(R.id.desc_tv);
        // Lets a long message scroll inside its text view.
        descTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmTv = (TextView)dialog.findViewById(R.id.confirm_tv);
        cancelTv = (TextView)dialog.findViewById(R.id.cancel_tv);
        centerLine = dialog.findViewById(R.id.center_line);
        if (StringUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        }else {
            titleTv.setText(title);
        }
        descTv.setText(msg);
        confirmTv.setText(oktext);
        if (StringUtils.isEmpty(canceltext)) {
            cancelTv.setVisibility(View.GONE);
            centerLine.setVisibility(View.GONE);
        }else {
            cancelTv.setText(canceltext);
        }
        // Restores full opacity on every dismissal, including a back press, which undoes the 0.6
        // set below.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = ((Activity)activity).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                ((Activity)activity).getWindow().setAttributes(lp);
            }
        });

        // Lowers the host window to 60 percent opacity while the dialog is up; a non-Activity
        // context throws ClassCastException here.
        WindowManager.LayoutParams lp = ((Activity)activity).getWindow().getAttributes();
        lp.alpha = 0.6f;
        ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)activity).getWindow().setAttributes(lp);


        // Widens the dialog window to the full width after setContentView, and lets its height
        // follow the content.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before the hook runs, so a hook that opens another dialog does
                // not stack it over this one.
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
}
