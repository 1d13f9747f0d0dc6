/*
 * Shows a searchable, paged list of periodicals and lets the user either pick one and hand its
 * name back, or open it. initData builds the list, registers the listeners, then calls
 * recyclerView.refresh(). That first load, pull-to-refresh, a tap on the empty view and every edit
 * of the search box all go through loadPeriodicals, which restarts at page 0. Load-more raises
 * pageNo by one and requests the next page. showPeriodicalPage replaces the shared periodicals
 * list, and showPeriodicalList appends to it. buildRequestParams turns the search text and pageNo
 * into the JSON body sent with each request.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAffectoiQueryComponent;
import com.cynolor.android.di.module.PeriodicalListModule;
import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.presenter.AffectoiQueryPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.PeriodicalAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 影响因子查询；isChoice=true 时点选期刊，返回期刊名称（resultCode 200，extra journalName）
 */
public class AffectoiQueryActivity extends BaseActivity<AffectoiQueryPresenter> implements PeriodicalListContract.View2 {

    private LRecyclerView recyclerView;
    private EditText searchEdit;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter adapter;
    /**
     * Backing list handed to PeriodicalAdapter in initData and only changed in place afterwards,
     * so the adapter sees each change once notifyDataSetChanged runs; showPeriodicalList's
     * parameter has the same name, hence this.periodicals there.
     */
    private List<Periodical> periodicals;

    /**
     * Read from the "isChoice" extra with false as the default; it decides what a tap on a row
     * does.
     */
    private boolean isChoice = false;
    /**
     * Zero-based page index sent as pageNo: set back to 0 for each fresh load and raised by one
     * before each load-more request.
     */
    private int pageNo = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.affectoi_query_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAffectoiQueryComponent.newBuilder()
                .appComponent(appComponent)
                .affectoiQueryModule(new PeriodicalListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isChoice = getIntent().getBooleanExtra("isChoice", false);
        searchEdit = findViewById(R.id.search_edit);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // Stays visible until a page with at least one item arrives; tapping it retries the load
        // with the loading dialog.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        periodicals = new ArrayList<>();
        adapter = new LRecyclerViewAdapter(new PeriodicalAdapter(getActivity(), periodicals, R.layout.periodical_item_layout));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a returned page reports hasNextPage, so an empty or
        // single-page result never asks for page 1.
        recyclerView.setLoadMoreEnabled(false);
        // Listeners must be registered before refresh() below, because that first load runs
        // through the refresh listener.
        initListeners();

        recyclerView.refresh();
    }

    private void initListeners() {
        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this retry path passes true, so only it shows the blocking loading dialog.
                loadPeriodicals(true);
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false, so no dialog appears over the list's own refresh
                // indicator.
                loadPeriodicals(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the params are built, e.g. after the first page pageNo goes 0
                // -> 1 and the request carries "pageNo":1.
                pageNo++;
                mPresenter.loadHotPeriodicals(buildRequestParams());
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character typed or deleted starts a new page-0 search with the current
                // trimmed text, without the dialog.
                loadPeriodicals(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as the index into periodicals.
                Periodical periodical = periodicals.get(position);
                if (isChoice) {
                    Intent data = new Intent();
                    data.putExtra("journalName", periodical.getJournalName());
                    // 200 is the result code used for a pick, paired with the "journalName" extra.
                    setResult(200, data);
                    finish();
                } else if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), PeriodicalActivity.class);
                    intent.putExtra("id", periodical.getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    /**
     * Builds the body for both fresh loads and load-more, e.g. text "  cell " on the second page
     * gives {"keywords":"cell","pageNo":1,"size":10}.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("keywords", searchEdit.getText().toString().trim());
        params.addProperty("pageNo", pageNo);
        params.addProperty("size", 10);
        return params.toString();
    }

    /**
     * Always resets pageNo before building params, so a new search never continues from an earlier
     * page.
     */
    private void loadPeriodicals(boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }
        pageNo = 0;
        mPresenter.loadHotPeriodicalsByFlag(isRefresh, buildRequestParams());
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onLoadFinished() {
        // 10 matches the size sent in the request params.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showPeriodicalList(List<Periodical> periodicals, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Appends a load-more page after the rows already shown.
        this.periodicals.addAll(periodicals);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPeriodicalPage(boolean isRefresh, List<Periodical> dataList, boolean hasNextPage) {
        if (isRefresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Replaces the whole list; the empty view is shown again if the new page has no items.
        periodicals.clear();
        periodicals.addAll(dataList);
        emptyView.setVisibility(periodicals.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guarded because loadingView is only created in initData.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }
}
