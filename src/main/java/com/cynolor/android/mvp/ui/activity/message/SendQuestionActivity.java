/*
 * Collects a question title and description, plus two switch states, and sends them through the
 * presenter as a JSON string. Tapping send first checks that the title and the description are
 * both non-empty after trimming, then builds the payload. After a successful send, a short delay
 * passes before the screen finishes with result code 200 and an empty intent.
 */
package com.cynolor.android.mvp.ui.activity.message;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerSendQuestionComponent;
import com.cynolor.android.di.module.SendQuestionModule;
import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.presenter.SendQuestionPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.switchbtn.SwitchButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;

import es.dmoral.toasty.Toasty;

public class SendQuestionActivity extends BaseActivity<SendQuestionPresenter> implements MessageSendPageContract.View2 {
    @BindView(R.id.login_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.title_edit)
    EditText titleEdit;
    @BindView(R.id.desc_edit)
    EditText descEdit;
    @BindView(R.id.switch_button)
    SwitchButton switchButton; // 是否匿名
    @BindView(R.id.address_switch_button)
    SwitchButton adressSwitchButton;

    protected LoadingView loadingView;

    /**
     * Sends userId, the trimmed title as title, the trimmed description as questionsContent, the
     * switch states as isHide and isOpen, and an empty picList.
     */
    private void submitQuestion() {
        String userId = UserSession.getInstance(getActivity()).getUserId();

        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("userId", userId);
        paramJson.addProperty("title", titleEdit.getText().toString().trim());
        paramJson.addProperty("questionsContent", descEdit.getText().toString().trim());
        // Whatever getCurrentStatus returns is added as it stands, with no conversion to 1 or 0.
        paramJson.addProperty("isHide", switchButton.getCurrentStatus());
        paramJson.addProperty("isOpen", adressSwitchButton.getCurrentStatus());

        // picList is always empty here, because this screen attaches no pictures.
        JsonArray jsonArray = new JsonArray();
        paramJson.add("picList", jsonArray);

        String jsonString = paramJson.toString();
        mPresenter.send(jsonString);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.send_question_layout;
    }

    @Override
    public void onSendSuccess() {
        Toasty.normal(this, "发布成功").show();

        // After the toast, the delayed task sets result code 200 with an empty intent and closes
        // the screen.
        new DelayedTask(500) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                SendQuestionActivity.this.setResult(200, new android.content.Intent());
                SendQuestionActivity.this.finish();
            }
        };
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerSendQuestionComponent
                .builder()
                .initialize(appComponent)
                .sendQuestionModule(new SendQuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Depends on loadingView having been built in initData.
        loadingView.getBuilder().loadText("发布中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Building the loading view here is what makes showLoading usable afterwards.
        loadingView = new LoadingView.Builder(this).build();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public void close() {
        finish();
    }

    @OnClick({R.id.login_close_layout, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_close_layout:
                close();
                break;

            case R.id.send_tv:
                // 提交服务器
                if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    showMessage("请输入问题题目");
                    return;
                }

                if (StringUtils.isEmpty(descEdit.getText().toString().trim())) {
                    showMessage("请输入问题描述");
                    return;
                }

                submitQuestion();
                break;
        }
    }
}
