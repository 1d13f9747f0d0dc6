// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), written from this app's callers: only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** A dialog at the bottom of the screen: the custom layout (its buttons), then a DatePicker for the date. */
public class TimePickerView {

    private final PickerOptions mPickerOptions;
    private final LinearLayout mContentView;
    private final DatePicker mDatePicker;
    private Dialog mDialog;

    public TimePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
        mContentView = new LinearLayout(pickerOptions.context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        View customView = LayoutInflater.from(pickerOptions.context).inflate(pickerOptions.layoutRes, mContentView, false);
        mContentView.addView(customView);
        pickerOptions.customListener.customLayout(customView);
        mDatePicker = new DatePicker(pickerOptions.context);
        mDatePicker.setMinDate(pickerOptions.startDate.getTimeInMillis());
        mDatePicker.setMaxDate(pickerOptions.endDate.getTimeInMillis());
        Calendar date = pickerOptions.date;
        mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        mContentView.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(mPickerOptions.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    /** Called from the custom layout's buttons, so the dialog is showing. */
    public void dismiss() {
        mDialog.dismiss();
    }

    /** Reports the date picked to the OnTimeSelectListener. */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
