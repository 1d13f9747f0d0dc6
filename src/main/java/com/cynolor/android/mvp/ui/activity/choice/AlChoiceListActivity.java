/*
 * Lets the user enter a paper title or keyword and shows the journals recommended for it. The
 * search button trims the input, rejects an empty value, wraps it as {"keyword": ...}, shows the
 * loading dialog and calls AlChoicePresenter.loadAlChoiceList. The presenter reports back through
 * showAlChoicePage (replace the list), showAlChoices (append) and onRefreshComplete, which is the
 * only place the dialog is dismissed. Tapping a result opens that journal when the user is logged
 * in, otherwise the login screen. Pull refresh and load-more are turned off, so the search button
 * is the only thing that starts a request.
 */
package com.cynolor.android.mvp.ui.activity.choice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAlChoiceListComponent;
import com.cynolor.android.di.module.AlChoiceModule;
import com.cynolor.android.mvp.contract.AlChoiceListContract;
import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.presenter.AlChoicePresenter;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.AlPeriodicalAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 智能选刊：按论文标题或关键词推荐期刊
 */
public class AlChoiceListActivity extends BaseActivity<AlChoicePresenter> implements AlChoiceListContract.View2 {

    private LRecyclerView recyclerView;
    private EditText keywordEdit;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter adapter;
    /**
     * The same list object is handed to the item adapter in initData. Later updates change its
     * contents in place and call notifyDataSetChanged instead of passing a new list.
     */
    private List<AlPeriodicalEntity> choices;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.al_choice_list_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAlChoiceListComponent.newBuilder()
                .appComponent(appComponent)
                .alChoiceListModule(new AlChoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        keywordEdit = findViewById(R.id.keyword_edit);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // The loading dialog is built once here and reused by showLoading and hideLoading.
        loadingView = new LoadingView.Builder(getActivity()).build();

        choices = new ArrayList<>();
        // The item adapter is wrapped in an LRecyclerViewAdapter. The position given to
        // onItemClick is used as an index straight into choices.
        adapter = new LRecyclerViewAdapter(new AlPeriodicalAdapter(getActivity(), choices, R.layout.periodical_item_layout));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15, R.color.white));
        recyclerView.setAdapter(adapter);
        // With refresh and load-more both disabled, the hasMore flag the presenter passes in is
        // never acted on.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and is rejected before
                // any request.
                String keyword = keywordEdit.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) {
                    showMessage("请输入标题或关键词");
                    return;
                }
                // For example, typing " graphene " produces the body {"keyword":"graphene"}.
                JsonObject params = new JsonObject();
                params.addProperty("keyword", keyword);
                // The dialog is shown before the call; it stays up until the presenter calls
                // onRefreshComplete.
                showLoading();
                mPresenter.loadAlChoiceList(true, params.toString());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Login is checked at tap time, so a user who logs in later can open results
                // without searching again.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), PeriodicalActivity.class);
                    // The journal id is passed under "id", the same extra key
                    // CollectionPeriodicalActivity uses when it opens PeriodicalActivity.
                    intent.putExtra("id", choices.get(position).getJournal().getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    /**
     * Returns this activity so the anonymous listeners can get a Context without writing
     * AlChoiceListActivity.this.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefreshComplete() {
        // This is the only path that dismisses the dialog shown by the search button. A result
        // that arrived without this call would leave it visible.
        hideLoading();
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showAlChoices(List<AlPeriodicalEntity> choices, boolean hasMore) {
        // Appends without touching the empty view, so the empty view keeps whatever state the last
        // full page left.
        this.choices.addAll(choices);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAlChoicePage(boolean refresh, List<AlPeriodicalEntity> choices, boolean hasMore) {
        this.choices.clear();
        this.choices.addAll(choices);
        // If the search returns 0 entries the empty view becomes VISIBLE; with 3 entries it is
        // GONE.
        emptyView.setVisibility(this.choices.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call that arrives before initData has built the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }
}
