/*
 * Logs a user in with a phone number and an SMS code. Typing in the phone field turns the get-code
 * link on or off. Tapping it asks the presenter to send a code, and the presenter reports back
 * through showVeriCodeSent, which starts the countdown. Login validates the inputs and calls
 * loginByCode. The presenter answers with showLoginToken, which loads the user, then showUser
 * closes the screen and sends users without a nickname to AddUserInfoActivity.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerLoginByCodeComponent;
import com.cynolor.android.di.module.LoginByCodeModule;
import com.cynolor.android.mvp.contract.LoginByCodeContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.presenter.LoginByCodePresenter;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.TimeCountUtil;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 短信验证码登陆
 */
public class LoginByCodeActivity extends BaseActivity<LoginByCodePresenter> implements LoginByCodeContract.View2 {

    @BindView(R.id.login_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.get_code_btn)
    TextView getCodeTv;
    @BindView(R.id.vcode_edit)
    EditText vcodeEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.click_text)
    TextView clickText;

    protected LoadingView loadingView;

    /**
     * Both are read from the fields at click time and kept for validateInput, which checks these
     * stored copies, not the views.
     */
    private String phoneNumber;
    private String verifyCode;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginByCodeComponent.builder()
                .initialize(appComponent)
                .loginByCodeModule(new LoginByCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        loadingView = new LoadingView.Builder(this).build();

        SpannableString span = new SpannableString(getString(R.string.login_tips_text));
        // The clickable span covers character 34 through the end of the tips string, so the string
        // must be at least 34 characters long or setSpan throws.
        span.setSpan(new MClickText(this, 0), 34, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        clickText.setText(span);
        clickText.setMovementMethod(LinkMovementMethod.getInstance());
        // Colour 0 is fully transparent, so tapping the span shows no highlight.
        clickText.setHighlightColor(0);

        setupStatusBar();

        // 密码登录
        findViewById(R.id.login_by_pass_tv).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginByPassActivity.class));
            finish();
        });
    }

    private void setupStatusBar(){
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .applyNavigation(false)
                .navigationDark(false)
                .create()
                .immersionBar();
    }

    @OnTextChanged(R.id.phone_edit)
    void onTextChanged(CharSequence s, int start, int before, int count) {
        // The get-code text is coloured and clickable only while the phone field holds exactly 11
        // characters; at 10 or 12 it is greyed and not clickable.
        if(s.length() == 11){
            getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
            getCodeTv.setClickable(true);
        }else{
            getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.m_place_holde_color));
            getCodeTv.setClickable(false);
        }
    }

    @OnTextChanged(value = R.id.phone_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {

    }

    @OnTextChanged(value = R.id.phone_edit, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick({R.id.login_close_layout, R.id.get_code_btn, R.id.login_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close_layout:
                closeActivity();
                break;
            case R.id.get_code_btn:
                phoneNumber = phoneEdit.getText().toString();

                // Sending a code only requires a non-empty number; the length limit is enforced
                // only through the clickable state set in onTextChanged.
                if(!StringUtils.isEmpty(phoneNumber)) mPresenter.sendVerifyCode(phoneNumber);
                break;
            case R.id.login_btn:
                phoneNumber = phoneEdit.getText().toString();
                verifyCode = vcodeEdit.getText().toString();

                // On invalid input the toast has already been shown, so the method just returns
                // without calling the presenter.
                if(!validateInput()) return;

                mPresenter.loginByCode(phoneNumber, verifyCode);

                break;
        }
    }

    /**
     * Checks the phone number first, so with both fields empty only the phone message is shown.
     * Returns true only when both are non-empty.
     */
    private boolean validateInput() {
        String toastMsg = "";
        if (TextUtils.isEmpty(phoneNumber)) {
            toastMsg = "手机号不能为空";
        } else if (TextUtils.isEmpty(verifyCode)) {
            toastMsg = "验证码不能为空";
        } else {
            return true;
        }

        Toast.makeText(this, toastMsg, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * The presenter passes back a user id after the code login, and this loads the full user,
     * which arrives in showUser.
     */
    @Override
    public void showLoginToken(String userId) {
        mPresenter.loadUser(userId);
    }

    @Override
    public void showUser(User user) {
        showMessage("登陆成功");

        // The close and redirect both run in the DelayedTask callback created with 1000.
        // AddUserInfoActivity opens only when the loaded nickname is empty, so new accounts are
        // sent to fill in their profile.
        new DelayedTask(1000) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                closeActivity();

                if(StringUtils.isEmpty(user.getUser_nick_name())){
                    startActivity(new Intent(getActivity(), AddUserInfoActivity.class));
                }
            }
        };
    }

    @Override
    public void showVeriCodeSent(String phone) {
        // The text is greyed right away, before the countdown object takes over the same TextView.
        getCodeTv.setTextColor(ContextCompat.getColor(this, R.color.m_place_holde_color));
        // 60 秒倒计时
        TimeCountUtil timeCount = new TimeCountUtil(60000, 1000, getCodeTv, this);
        timeCount.start();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {

        if(loadingView != null){
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public void closeActivity() {
        finish();
    }

    public Activity getActivity() {
        return this;
    }

}
