/*
 * Password login screen. The login button checks that both fields are non-empty and then asks the
 * injected presenter to log in. The presenter's answer arrives in showLoginToken, which chains a
 * user lookup. showUser then toasts success and closes the screen after a delay. The loading view
 * built in initData is shown and dismissed through showLoading and hideLoading.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerLoginByPassComponent;
import com.cynolor.android.di.module.LoginByPassModule;
import com.cynolor.android.mvp.contract.LoginByPasswordContract;
import com.cynolor.android.mvp.model.entity.User;
import com.cynolor.android.mvp.presenter.LoginByPassPresenter;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.widget.LoadingView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 密码登录
 */
public class LoginByPassActivity extends BaseActivity<LoginByPassPresenter> implements LoginByPasswordContract.View2 {

    private EditText phoneEdit;
    private EditText passEdit;

    protected LoadingView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.login_pass_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view. The mPresenter used by the
        // click handler and the callbacks below comes from this injection.
        DaggerLoginByPassComponent.builder()
                .appComponent(appComponent)
                .loginByPassModule(new LoginByPassModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();

        phoneEdit = findViewById(R.id.phone_edit);
        passEdit = findViewById(R.id.pass_edit);

        findViewById(R.id.login_close_layout).setOnClickListener(v -> finish());
        findViewById(R.id.login_btn).setOnClickListener(v -> {
            String phone = phoneEdit.getText().toString();
            String password = passEdit.getText().toString();

            // Phone is checked before password, so with both fields empty only the phone message
            // appears. No request is sent until both are non-empty, and whitespace-only input
            // counts as non-empty.
            if (TextUtils.isEmpty(phone)) {
                showMessage("手机号不能为空");
            } else if (TextUtils.isEmpty(password)) {
                showMessage("密码不能为空");
            } else {
                mPresenter.loginWithPassword(phone, password);
            }
        });
    }

    @Override
    public void showLoginToken(String token) {
        // 登录返回用户 id，再取用户信息
        mPresenter.loadUser(token);
    }

    @Override
    public void showUser(User user) {
        showMessage("登陆成功");

        // The success toast stays visible while the DelayedTask built with 1000 waits. Its
        // onDelayed then finishes the activity.
        new DelayedTask(1000) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                finish();
            }
        };
    }

    @Override
    public void showLoading() {
        // Assumes initData has already built loadingView; unlike hideLoading, there is no null
        // check here.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards against a dismiss before initData has created the loading view.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }
}
