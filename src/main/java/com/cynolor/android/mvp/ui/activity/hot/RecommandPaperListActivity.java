/*
 * Shows recommended papers as a paged list with pull-to-refresh and load-more, and opens a paper's
 * detail page when a logged-in user taps it. initData builds the list and listeners, then calls
 * recyclerView.refresh() for the first load. loadPapers resets pageNum to 0 for a fresh page, and
 * loadMore raises it for the next one. showPaperPageAppend replaces the shared papers list, while
 * showPaperPage appends to it. buildRequestParams sends pageNum and pageSize as JSON.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerPaperRecommandListComponent;
import com.cynolor.android.di.module.PaperRecommandListModule;
import com.cynolor.android.mvp.contract.PaperPageContract;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.presenter.RecommandPaperListPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.hot.PaperAdapter;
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
 * 类功能:文献推荐列表
 */
public class RecommandPaperListActivity extends BaseActivity<RecommandPaperListPresenter> implements PaperPageContract.View2 {

    private LRecyclerView recyclerView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    /**
     * Backing list shared with PaperAdapter and changed only in place, so row positions index
     * straight into it.
     */
    private List<Paper> papers;
    private View emptyView;
    private PaperAdapter paperAdapter;
    /**
     * Zero-based page index: 0 for fresh loads, plus one per load-more request.
     */
    private int pageNum = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPaperRecommandListComponent.builder()
                .appComponent(appComponent)
                .paperRecommandListModule(new PaperRecommandListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.recommand_paper_list_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // Shown until a non-empty page arrives; tapping it retries with the dialog.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        papers = new ArrayList<>();
        paperAdapter = new PaperAdapter(getActivity(), papers, R.layout.paper_item_layout);
        adapter = new LRecyclerViewAdapter(paperAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a returned page reports hasNextPage.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();

        // Starts the first load through the refresh listener registered in initListeners, so that
        // call must come first.
        recyclerView.refresh();
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the retry path shows the blocking loading dialog.
                loadPapers(true);
            }
        });

        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false and relies on the list's own indicator.
                loadPapers(false);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Paper details need a login; otherwise the user is sent to the code-login screen.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
                    // The click position indexes papers directly.
                    intent.putExtra("paperId", papers.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    /**
     * Uses pageNum/pageSize keys, e.g. the second page sends {"pageNum":1,"pageSize":10}.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    private void loadPapers(boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }
        // Reset before building params so every refresh asks for the first page.
        pageNum = 0;
        mPresenter.refreshPaperList(isRefresh, buildRequestParams());
    }

    private void loadMore() {
        // Raised before building params, e.g. 0 -> 1 for the second page.
        pageNum++;
        mPresenter.loadPaperList(buildRequestParams());
    }

    @Override
    public void onLoadFinished() {
        // 10 matches the pageSize sent in the params.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showPaperPage(List<Paper> paperList, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Ends the loading state, then appends the page after the rows already shown.
        recyclerView.refreshComplete(10);
        papers.addAll(paperList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPaperPageAppend(boolean isRefresh, List<Paper> paperList, boolean hasNextPage) {
        if (isRefresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Replaces the whole list; an empty fresh page brings the empty view back.
        papers.clear();
        papers.addAll(paperList);
        emptyView.setVisibility(papers.size() == 0 ? View.VISIBLE : View.GONE);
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

    public Activity getActivity() {
        return this;
    }
}
