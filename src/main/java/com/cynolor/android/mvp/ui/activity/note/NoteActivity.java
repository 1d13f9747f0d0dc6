/*
 * Lists the user's notes in a pull-to-refresh list with search and paging, sending queries through
 * the injected presenter and showing what it returns. buildQueryParams builds every query from the
 * shared pageNo and the current search text. refreshNotes resets pageNo to 0, and its answer comes
 * back through showNotePage, which replaces the list. loadNextPage advances pageNo, and its answer
 * comes back through showNoteList, which appends. The list reloads on every onResume, so edits
 * made in NoteEditActivity appear on return.
 */
package com.cynolor.android.mvp.ui.activity.note;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerNoteComponent;
import com.cynolor.android.di.module.NoteModule;
import com.cynolor.android.mvp.contract.NoteContract;
import com.cynolor.android.mvp.model.entity.note.Note;
import com.cynolor.android.mvp.presenter.NotePresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.note.NoteAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 便签列表
 */

public class NoteActivity extends BaseActivity<NotePresenter> implements NoteContract.View2 {

    private LinearLayout backLayout;
    private LinearLayout addCommentLayout;      // 添加
    private ImageView searchDeletedIcon;
    private EditText searchEdit;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter recyclerViewAdapter;
    private View emptyView;

    /**
     * Backing list shared with noteAdapter. It is changed in place and then notifyDataSetChanged
     * is called, so replacing it with a new list would leave the adapter showing stale data.
     */
    private List<Note> notes;
    private NoteAdapter noteAdapter;

    /**
     * Zero-based page index sent as pageNo. refreshNotes resets it and loadNextPage increments it.
     */
    private int pageNo = 0;
    protected LoadingView loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.note_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the note component with this activity as the view and injects mPresenter,
        // which refreshNotes and loadNextPage call.
        DaggerNoteComponent.builder()
                .appComponent(appComponent).noteModule(new NoteModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backLayout = (LinearLayout) findViewById(R.id.close_layout);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchDeletedIcon = (ImageView) findViewById(R.id.search_deleted_icon);
        recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // The empty view starts visible; showNotePage sets its real visibility once the first page
        // arrives.
        emptyView.setVisibility(View.VISIBLE);
        addCommentLayout = (LinearLayout) findViewById(R.id.add_comment_layout);
        loadingDialog = new LoadingView.Builder(this).build();
        notes = new ArrayList<>();
        noteAdapter = new NoteAdapter(getActivity(), notes, R.layout.note_item_layout);
        recyclerViewAdapter = new LRecyclerViewAdapter(noteAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15.0F, R.color.white));
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports hasNextPage, so page 1 cannot be requested
        // before page 0 has been shown.
        recyclerView.setLoadMoreEnabled(false);

        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshing here, with the loading dialog, also picks up notes added, changed or deleted
        // in NoteEditActivity.
        refreshNotes(true);
    }

    /**
     * 刷新笔记列表
     */
    private void refreshNotes(boolean showLoading) {
        // The same flag goes to the presenter. showNotePage hides the dialog only when its isFresh
        // argument is true.
        if (showLoading) {
            showLoading();
        }
        pageNo = 0;
        mPresenter.refreshNoteList(showLoading, buildQueryParams());
    }

    private void setupListeners() {
        // Tapping the empty placeholder retries a full refresh with the dialog.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshNotes(true);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoteActivity.this.finish();
            }
        });

        searchDeletedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides this icon and refreshes with
                // an empty keyword.
                searchEdit.setText("");
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so the clear icon stays invisible for
                // input such as "  ".
                if (!StringUtils.isEmpty(s.toString().trim())) {
                    searchDeletedIcon.setVisibility(View.VISIBLE);
                } else {
                    searchDeletedIcon.setVisibility(View.INVISIBLE);
                }

                // Every keystroke starts a new silent refresh from page 0, using the trimmed text
                // as keyWord.
                refreshNotes(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true for every action id, so the keyboard action is always consumed;
                // only the search action does anything.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:      // 搜索

                        // An empty keyword shows a toast instead of querying. Otherwise this
                        // refresh shows the loading dialog, unlike the refresh on each keystroke.
                        if (StringUtils.isEmpty(searchEdit.getText().toString().trim())) {
                            showMessage("请输入关键字");
                        } else {
                            refreshNotes(true);
                        }
                        return true;
                }
                return true;
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 0 without the loading dialog.
                refreshNotes(false);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        recyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NoteEditActivity.class);
                // Passes the note to NoteEditActivity as JSON under "detail", together with isEdit
                // true. NoteEditActivity parses it back with Gson and uses its id for update and
                // delete.
                intent.putExtra("detail", new Gson().toJson(notes.get(position)));
                intent.putExtra("isEdit", true);
                startActivity(intent);
            }
        });

        addCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding needs a logged-in session, since the edit screen sends the session user
                // id with each save.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), NoteEditActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    /**
     * 加载笔记列表分页
     */
    private void loadNextPage() {
        // Example: after a refresh pageNo is 0, so the first load-more requests pageNo 1 with size
        // 10. showNoteList appends that result.
        pageNo++;
        mPresenter.loadNoteList(buildQueryParams());
    }

    /**
     * 笔记列表查询参数
     */
    private String buildQueryParams() {
        // Produces a JSON string such as {"pageNo":1,"userId":…,"size":10,"keyWord":"abc"}. The
        // size of 10 matches the count passed to refreshComplete.
        JsonObject params = new JsonObject();
        params.addProperty("pageNo", pageNo);
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("size", 10);
        params.addProperty("keyWord", searchEdit.getText().toString().trim());
        return params.toString();
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh or load-more indicator; 10 is the page size used in buildQueryParams.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showNotePage(boolean isFresh, List<Note> page, boolean hasNextPage) {
        if (isFresh) {
            hideLoading();
        }
        // Replaces the list instead of appending, because a refresh restarts at page 0. The empty
        // view shows only when the new page has no items.
        recyclerView.setLoadMoreEnabled(hasNextPage);
        notes.clear();
        notes.addAll(page);
        emptyView.setVisibility(notes.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoteList(List<Note> items, boolean hasNextPage) {
        // Appends a further page and closes the load-more footer. Load-more stays enabled only
        // while the server reports another page.
        recyclerView.setLoadMoreEnabled(hasNextPage);
        recyclerView.refreshComplete(10);
        notes.addAll(items);
        recyclerViewAdapter.notifyDataSetChanged();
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

    /**
     * Returns this activity as the Context for adapters, intents, toasts and the session lookup.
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
