/*
 * Creates or edits one note holding a journal name, account name, password, email and remark, and
 * can delete an existing one. initData reads the intent: isEdit sets the title and the delete
 * button, and a "detail" JSON string fills the fields and keeps the parsed note. The id of that
 * note goes into the save and delete requests. The journal name can be picked in
 * AffectoiQueryActivity, whose result arrives in onActivityResult. Save and delete go through the
 * injected presenter, and their success callbacks show a toast and then close the screen.
 */
package com.cynolor.android.mvp.ui.activity.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerNoteEditComponent;
import com.cynolor.android.di.module.NoteEditModule;
import com.cynolor.android.mvp.contract.NoteEditContract;
import com.cynolor.android.mvp.model.entity.note.Note;
import com.cynolor.android.mvp.presenter.NoteEditPresenter;
import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.XConfirm;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 笔记（添加/编辑）
 */

public class NoteEditActivity extends BaseActivity<NoteEditPresenter> implements NoteEditContract.View2 {

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.account_edit)
    EditText accountEdit;

    @BindView(R.id.journal_name_edit)
    EditText journalNameEdit;

    @BindView(R.id.pass_edit)
    EditText passEdit;

    @BindView(R.id.email_edit)
    EditText emailEdit;

    @BindView(R.id.remark_edit)
    EditText remarkEdit;

    @BindView(R.id.delete_tv)
    TextView deleteTv;

    /**
     * Only affects the title, the delete visibility and the success text. Whether a save updates
     * an existing note is decided by note being non-null.
     */
    private boolean isEdit = false;
    /**
     * Parsed from the "detail" extra; null when the screen was opened for a new note.
     */
    private Note note;

    protected LoadingView loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.note_edit_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoteEditComponent.builder()
                .appComponent(appComponent).noteEditModule(new NoteEditModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingView.Builder(NoteEditActivity.this).build();

        isEdit = getIntent().getBooleanExtra("isEdit", false);

        titleTv.setText(isEdit ? "便签详情" : "新的便签");
        // INVISIBLE rather than GONE hides delete for new notes while the view still keeps its
        // space in the layout.
        deleteTv.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);

        String detail = getIntent().getStringExtra("detail");
        // The fields are filled only when a detail string is present, and every value is read from
        // the note's map object.
        if (!StringUtils.isEmpty(detail)) {
            note = new Gson().fromJson(detail, Note.class);
            journalNameEdit.setText(note.getMap().getJournalName());
            accountEdit.setText(note.getMap().getUserName());
            passEdit.setText(note.getMap().getPassword());
            emailEdit.setText(note.getMap().getEmail());
            remarkEdit.setText(note.getMap().getRemark());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // Only the journal picker started with request code 1000 is handled. It must reply
            // with result code 200 and a "journalName" extra; any other code, including RESULT_OK,
            // is ignored.
            if (requestCode == 1000 && resultCode == 200) {
                journalNameEdit.setText(data.getStringExtra("journalName"));
            }
        }
    }

    @OnClick({R.id.close_layout, R.id.commit_layout, R.id.search_layout, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_layout:
                finish();
                break;

            case R.id.delete_tv:        // 删除
                // Deletion waits for the confirm dialog; only onClickOK sends the note id to
                // deleteNote2.
                new XConfirm(getActivity(), "提示",
                        "是否删除该便签？",
                        "删除", "取消") {
                    @Override
                    public void onClickOK() {
                        super.onClickOK();

                        JsonObject params = new JsonObject();
                        params.addProperty("noteId", note.getId());
                        mPresenter.deleteNote2(params.toString());
                    }
                }.showDialog();
                break;

            case R.id.search_layout:        // 搜索
                Intent intent = new Intent(getActivity(), AffectoiQueryActivity.class);
                intent.putExtra("isChoice", true);
                // Request code 1000 must match the check in onActivityResult.
                startActivityForResult(intent, 1000);
                break;

            case R.id.commit_layout:        // 保存

                // The checks run in the order journal name, account name, password, and the first
                // empty one shows its toast and stops the save. Email and remark may be empty and
                // are sent as "".
                if (StringUtils.isEmpty(journalNameEdit.getText().toString().trim())) {
                    showMessage("请选择期刊名称");
                    return;
                }

                if (StringUtils.isEmpty(accountEdit.getText().toString().trim())) {
                    showMessage("请填写账户名");
                    break;
                }

                if (StringUtils.isEmpty(passEdit.getText().toString().trim())) {
                    showMessage("请填写密码");
                    break;
                }

                JsonObject params = new JsonObject();

                // noteId is included only for a note opened from the list. That is how an edit
                // request differs from an add request.
                if (note != null) {
                    params.addProperty("noteId", note.getId());
                }

                params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                params.addProperty("journalName", journalNameEdit.getText().toString().trim());
                params.addProperty("userName", accountEdit.getText().toString().trim());
                params.addProperty("password", passEdit.getText().toString().trim());
                params.addProperty("email", emailEdit.getText().toString().trim());
                params.addProperty("remark", remarkEdit.getText().toString().trim());

                // Example: a new note with journal "J", account "a" and password "p" sends
                // {"userId":…,"journalName":"J","userName":"a","password":"p","email":"","remark":""}
                // with no noteId.
                mPresenter.editNote2(params.toString());
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.getBuilder().loadText("加载中...");
        loadingDialog.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }

    @Override
    public void onEditSuccess() {
        // DelayedTask is given 300 and calls finish from onDelayed, so the toast appears before
        // the activity closes. NoteActivity then reloads its list in onResume.
        showMessage(isEdit ? "修改成功" : "添加成功");
        new DelayedTask(300) {
            @Override
            public void onDelayed() {
                super.onDelayed();

                finish();
            }
        };
    }

    @Override
    public void onDeleteSuccess() {
        showMessage("删除成功");

        // Same delayed close as after a save; the deleted note disappears when the list reloads on
        // resume.
        new DelayedTask(300) {
            @Override
            public void onDelayed() {
                super.onDelayed();

                finish();
            }
        };
    }

    /**
     * Context used for toasts, intents, the confirm dialog and the session lookup.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void hideLoading() {
        // The null check covers a call that comes before initData has created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
