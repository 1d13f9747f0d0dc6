/*
 * Connects SettingActivity to its layout: it fills the three @BindView fields and attaches a click
 * listener to each of the five views that forward to SettingActivity.onClick. Each clickable view
 * is also kept in a field here, so that unbind can detach its listener and then release it.
 */
package com.cynolor.android.mvp.ui.activity.system;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynolor.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only so unbind can remove the click listeners; contactUsView and aboutUsView have no
     * matching field in SettingActivity.
     */
    private View closeLayoutView;
    private View addressLayoutView;
    private View logoutBtnView;
    private View contactUsView;
    private View aboutUsView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.login_close_layout, "field 'closeLayout' and method 'onClick'");
        target.closeLayout = Utils.castView(view, R.id.login_close_layout, "field 'closeLayout'", LinearLayout.class);
        closeLayoutView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not
        // open two screens. Each listener captures target, which keeps the activity reachable
        // until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_address_layout, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = Utils.castView(view, R.id.setting_address_layout, "field 'addressLayout'", RelativeLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginout_btn, "field 'logoutBtn' and method 'onClick'");
        target.logoutBtn = Utils.castView(view, R.id.loginout_btn, "field 'logoutBtn'", TextView.class);
        logoutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Found as a view only; there is no activity field to cast it into, so a missing id still
        // fails here.
        view = Utils.findRequiredView(source, R.id.contact_us_layout, "method 'onClick'");
        contactUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_about_layout, "method 'onClick'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind() fails with an exception because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeLayout = null;
        target.addressLayout = null;
        target.logoutBtn = null;

        // Removing the listeners lets go of the references they hold to the activity; the views
        // are then nulled so this binding holds nothing either.
        closeLayoutView.setOnClickListener(null);
        closeLayoutView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
        contactUsView.setOnClickListener(null);
        contactUsView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
