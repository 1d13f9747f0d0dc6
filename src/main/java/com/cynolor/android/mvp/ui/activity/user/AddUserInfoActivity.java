/*
 * Lets a user set a nickname and a login password, then submits both through the injected
 * presenter. setupActivityComponent injects this activity through its Dagger component, which
 * supplies mPresenter. The save button requires both fields, builds a JSON body with the session's
 * userId and calls addUserInfo. On success, onAddUserInfoSuccess stores the nickname in
 * UserSession and closes the screen.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAddUserInfoComponent;
import com.cynolor.android.di.module.AddUserInfoModule;
import com.cynolor.android.mvp.contract.AddUserInfoContract;
import com.cynolor.android.mvp.presenter.AddUserInfoPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 首次登录后完善信息：昵称和登录密码
 */
public class AddUserInfoActivity extends BaseActivity<AddUserInfoPresenter> implements AddUserInfoContract.View2 {

    private EditText nickNameEdit;
    private EditText passEdit;

    protected LoadingView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.add_user_info_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddUserInfoComponent.builder()
                .appComponent(appComponent)
                .addUserInfoModule(new AddUserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();

        nickNameEdit = findViewById(R.id.nick_name_edit);
        passEdit = findViewById(R.id.pass_edit);

        findViewById(R.id.login_close_layout).setOnClickListener(v -> finish());
        // Checks run in order, nickname first, so with both fields empty only the nickname message
        // shows. Values are sent as typed, with no trimming.
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            if (StringUtils.isEmpty(nickNameEdit.getText().toString())) {
                showMessage("请输入昵称");
                return;
            }
            if (StringUtils.isEmpty(passEdit.getText().toString())) {
                showMessage("请设置登录密码");
                return;
            }

            JsonObject body = new JsonObject();
            body.addProperty("userId", UserSession.getInstance(this).getUserId());
            body.addProperty("userNickName", nickNameEdit.getText().toString());
            body.addProperty("userPassWord", passEdit.getText().toString());
            mPresenter.addUserInfo(body.toString());
        });
    }

    @Override
    public void onAddUserInfoSuccess() {
        showMessage("保存成功");
        // The nickname is read again from the field, not from the submitted body; the other two
        // arguments are passed as empty strings.
        UserSession.getInstance(this).saveUserInfo(nickNameEdit.getText().toString(), "", "");
        finish();
    }

    @Override
    public void showLoading() {
        // The text is set on every show because the LoadingView is built once in initData and
        // reused.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has built loadingView.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }
}
