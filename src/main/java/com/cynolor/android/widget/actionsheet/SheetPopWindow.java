/*
 * Shows an action sheet in a Dialog. Callers add row layouts with addChildren, register a
 * SheetOnClickListener, then call showSheet. The constructor runs init once: it builds the dialog,
 * sets its window width from ScreenUtils.getScreenWidth, and makes the cancel button and root
 * layout dismiss it. showSheet rebuilds the content area from listButtons on every call, putting
 * 0.5dp divider lines between rows. setOnSheetClickListener only wires rows already in the list,
 * so add all rows before calling it.
 */
package com.cynolor.android.widget.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cynolor.android.R;
import com.cynolor.android.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SheetPopWindow {

    private Activity activity;
    private SheetOnClickListener mListener;
    private List<LinearLayout> listButtons;
    private Dialog dialog;
    private Button cancelButton;
    private LinearLayout contentLayout;
    private RelativeLayout rootLayout;


    public SheetPopWindow(Activity activity) {
        this.activity = activity;
        this.listButtons = new ArrayList<LinearLayout>();
        init();
    }

    /**
     * Clearing first is needed because showSheet can run more than once; without it the rows would
     * be appended again, and adding a row that still has a parent throws IllegalStateException.
     */
    private void initSheet() {
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(activity, 0.5f));
        View headerLineView = new View(activity);
        headerLineView.setBackgroundColor(0xffdadada);
        headerLineView.setLayoutParams(params);
        contentLayout.addView(headerLineView);
        // Children are laid out as a header line, then each row followed by its own divider, so n
        // rows give 2n+1 children; for example 3 rows give 7.
        for (int i = 0; i < listButtons.size(); i++) {
            LinearLayout tempLinearLayout = listButtons.get(i);
            contentLayout.addView(tempLinearLayout);
            View lineView = new View(activity);
            lineView.setBackgroundColor(0xffdadada);
            lineView.setLayoutParams(params);
            contentLayout.addView(lineView);
        }
    }

    public void addChildren(LinearLayout layout) {
        listButtons.add(layout);
    }

    public void closeSheet() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }


    protected void init() {
        dialog = new Dialog(activity, R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.z_action_sheet_layout);

        cancelButton = (Button) dialog.findViewById(R.id.x_action_sheet_cancel_button);
        contentLayout = (LinearLayout) dialog.findViewById(R.id.x_action_sheet_content_layout);
        rootLayout = (RelativeLayout) dialog.findViewById(R.id.x_action_sheet_root);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(activity);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.x_PopupAnimation);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Any touch that reaches the root layout closes the sheet, and returning true consumes the
        // event.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                return true;
            }
        });
    }

    public void setOnSheetClickListener(final SheetOnClickListener listener) {

        this.mListener = listener;
        for (int i = 0; i < listButtons.size(); i++) {
            final LinearLayout tempLinearLayout = listButtons.get(i);
            // which is captured per iteration so each row reports its own index; the second row
            // added reports 1.
            final int which = i;
            tempLinearLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // mListener is read at click time, so a later call to setOnSheetClickListener
                    // also redirects rows wired earlier; the dialog closes after the callback
                    // returns.
                    mListener.onClick(tempLinearLayout, which);
                    dialog.dismiss();
                }
            });
        }

    }

    public void showSheet() {
        initSheet();
        dialog.show();
    }
}
