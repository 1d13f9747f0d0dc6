/*
 * Settings screen with no injected presenter: it shows the logout button only when a user is
 * logged in, and sends each click to one handler chosen by view id. Logging out also closes the
 * screen, the contact and about rows open their screens, and the address row opens the address
 * list only for a logged-in user, otherwise the login screen. Only the cases that set intent start
 * a new activity.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.activity.user.AddressActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.prefs.UserSession;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.loginout_btn)
    TextView logoutBtn;
    @BindView(R.id.login_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.setting_address_layout)
    RelativeLayout addressLayout;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.setting_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Checked once when the screen is set up, so the button's visibility does not follow a
        // login or logout made while this screen stays open.
        boolean isLoginedIn = UserSession.getInstance(this).isLoggedIn();
        logoutBtn.setVisibility(isLoginedIn ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.loginout_btn, R.id.login_close_layout, R.id.contact_us_layout, R.id.setting_about_layout, R.id.setting_address_layout})
    public void onClick(View view) {
        // Stays null for the close and logout cases, so they start no activity.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.loginout_btn:
                UserSession.getInstance(this).logout();
                // falls through: the screen closes after logging out
            case R.id.login_close_layout:
                finish();
                break;
            case R.id.contact_us_layout:
                intent = new Intent(this, ContactUsActivity.class);
                break;
            case R.id.setting_about_layout:
                intent = new Intent(this, AboutUsActivity.class);
                break;
            case R.id.setting_address_layout:
                // The session is checked at click time, not taken from initData.
                intent = UserSession.getInstance(this).isLoggedIn() ? new Intent(this, AddressActivity.class) : new Intent(this, LoginByCodeActivity.class);
                break;
        }

        if (null != intent) {
            startActivity(intent);
        }
    }
}
