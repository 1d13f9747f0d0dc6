/*
 * Lets the user write a comment on a journal whose id arrives as the "journalId" intent extra. The
 * send button trims the text, rejects an empty comment, builds a JSON body of userId, journalId
 * and commentsContent, and passes it to AddPeriodicalCommentPresenter.addComment. The screen
 * closes when the presenter calls onAddCommentSuccess, which first shows a toast, or
 * onSendSuccess, which closes without one.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAddCommentComponent;
import com.cynolor.android.di.module.AddPeriodicalCommentModule;
import com.cynolor.android.mvp.contract.MessageReplyContract;
import com.cynolor.android.mvp.presenter.AddPeriodicalCommentPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 写期刊评论
 */
public class AddCommentActivity extends BaseActivity<AddPeriodicalCommentPresenter> implements MessageReplyContract.View2 {

    private EditText commentEdit;
    /**
     * Read once in initData and reused for every send from this screen.
     */
    private String journalId;

    protected LoadingView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.add_comment_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddCommentComponent.builder()
                .appComponent(appComponent)
                .addPeriodicalCommentModule(new AddPeriodicalCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        journalId = getIntent().getStringExtra("journalId");
        // The dialog is built here for showLoading and hideLoading, which the view interface
        // exposes to the presenter.
        loadingView = new LoadingView.Builder(this).build();
        commentEdit = findViewById(R.id.comment_edit);

        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a comment of only spaces or newlines is rejected with the
                // empty-content message and no request.
                String content = commentEdit.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    showMessage("评论内容不能为空");
                    return;
                }
                // For example, the text "Good journal" on journal "j1" gives {"userId":<session
                // id>,"journalId":"j1","commentsContent":"Good journal"}.
                JsonObject params = new JsonObject();
                params.addProperty("userId", UserSession.getInstance(AddCommentActivity.this).getUserId());
                params.addProperty("journalId", journalId);
                params.addProperty("commentsContent", content);
                mPresenter.addComment(params.toString());
            }
        });
    }

    @Override
    public void onAddCommentSuccess() {
        // The toast is shown before finish() so the confirmation is still visible once the screen
        // is gone.
        showMessage("评论成功");
        finish();
    }

    @Override
    public void onSendSuccess() {
        // This path closes the screen without any message.
        finish();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards against a call that arrives before initData has built the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }
}
