/*
 * Collects a feedback message and an optional phone number, and submits them through the injected
 * presenter. setupActivityComponent injects this activity through its Dagger component, which is
 * where mPresenter comes from before the save button can use it. The presenter reports back
 * through showLoading, hideLoading, showMessage and onAddContactSuccess; the last of these thanks
 * the user and closes the screen.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerContactUsComponent;
import com.cynolor.android.di.module.ContactUsModule;
import com.cynolor.android.mvp.contract.AddContactContract;
import com.cynolor.android.mvp.presenter.AddContactUsPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 联系我们：留言反馈
 */
public class ContactUsActivity extends BaseActivity<AddContactUsPresenter> implements AddContactContract.View2 {

    private EditText contentEdit;
    private EditText phoneEdit;

    protected LoadingView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.contact_us_activity_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerContactUsComponent.builder()
                .appComponent(appComponent)
                .contactUsModule(new ContactUsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();

        contentEdit = findViewById(R.id.contact_content_edit);
        phoneEdit = findViewById(R.id.phone_edit);

        findViewById(R.id.login_close_layout).setOnClickListener(v -> finish());
        // Only the content is required; the phone number is sent as typed, even when empty. The
        // body is a JSON string holding userId from the stored session, content and phone.
        findViewById(R.id.save_btn).setOnClickListener(v -> {
            if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                showMessage("请输入留言内容");
                return;
            }

            JsonObject body = new JsonObject();
            body.addProperty("userId", UserSession.getInstance(this).getUserId());
            body.addProperty("content", contentEdit.getText().toString());
            body.addProperty("phone", phoneEdit.getText().toString());
            mPresenter.addContact(body.toString());
        });
    }

    @Override
    public void onAddContactSuccess() {
        showMessage("提交成功，感谢您的反馈");
        finish();
    }

    @Override
    public void showLoading() {
        // The text is set on every show because the one LoadingView built in initData is reused.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has created loadingView.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }
}
