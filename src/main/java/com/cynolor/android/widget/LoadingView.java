/*
 * Shows a dialog with a spinner beside a text label; the layout is built in code. Builder holds
 * the context and the text. build() creates the dialog at once, while show() copies the builder's
 * current text into the label every time, so text changed through getBuilder().loadText() appears
 * on the next show.
 */
package com.cynolor.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * <p>描述：加载中的对话框 </p>
 */
public class LoadingView {

    private final Builder builder;
    private final Dialog dialog;
    private final TextView textView;

    private LoadingView(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        // The back key and outside taps don't close it; only dismiss() does.
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setGravity(Gravity.CENTER);
        // 20dp converted to pixels and truncated, so a density of 2.625 gives 52.
        int padding = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(builder.context));
        textView = new TextView(builder.context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        dialog.setContentView(layout);
    }

    public Builder getBuilder() {
        return builder;
    }

    public void show() {
        textView.setText(builder.text);
        dialog.show();
    }

    public void dismiss() {
        // Dismissing before show or a second time does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {

        private final Context context;
        private String text = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(String text) {
            this.text = text;
            return this;
        }

        public LoadingView build() {
            return new LoadingView(this);
        }
    }
}
