/*
 * Shows a paged, pull-to-refresh list of HotNews items and opens an article when one is tapped.
 * initData wires the views and wraps a HotNewsAdapter in an LRecyclerViewAdapter, registers the
 * listeners, then calls refresh() to start the first load. A refresh or an emptyView tap resets
 * the page to 0 and asks the presenter for the first page; load-more advances pageNum and asks for
 * the next one. Results come back through showHotNewsPage, which replaces the list, or
 * showHotNews, which appends to it. hotNewsList is the one list the adapter reads, so every change
 * is followed by notifyDataSetChanged().
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolor.android.R;
import com.cynolor.android.di.component.HotNewsComponent;
import com.cynolor.android.di.module.HotNewsListModule;
import com.cynolor.android.mvp.contract.HotNewsContract;
import com.cynolor.android.mvp.model.entity.HotNews;
import com.cynolor.android.mvp.presenter.HotNewsListPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.HotNewsAdapter;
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

public class HotNewsActivity extends BaseActivity<HotNewsListPresenter> implements HotNewsContract.View2 {

    private LRecyclerView recyclerView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    private LinearLayout closeLayout;
    /**
     * Backing list shared with hotNewsAdapter; it is changed in place and then the adapter is
     * notified, so it must not be swapped for a new list after initData.
     */
    private List<HotNews> hotNewsList;
    private View emptyView;
    private HotNewsAdapter hotNewsAdapter;
    /**
     * Page index sent as pageNum in every request; loadHotNews sets it back to 0 and loadMore
     * increments it.
     */
    private int pageNum = 0;

    @Override
    public void onRefreshComplete() {
        // Ends the list's refresh or load-more indicator without changing the items.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, then injects this
        // activity's fields, including mPresenter.
        HotNewsComponent.newBuilder()
                .appComponent(appComponent)
                .hotNewsListModule(new HotNewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.hot_news_layout;
    }

    @Override
    public void showHotNews(List<HotNews> hotScreenVideos, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        recyclerView.refreshComplete(10);
        hotNewsList.addAll(hotScreenVideos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showHotNewsPage(boolean isRefresh, List<HotNews> hotScreenVideos, boolean hasNextPage) {
        // Only the isRefresh path of loadHotNews shows the loading dialog, so only that path
        // dismisses it here.
        if (isRefresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasNextPage);

        // Replaces the whole list; an empty result makes emptyView visible again so the user can
        // tap it to reload.
        hotNewsList.clear();
        hotNewsList.addAll(hotScreenVideos);
        emptyView.setVisibility(hotNewsList.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        closeLayout = findViewById(R.id.close_layout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // Visible from the start, and hidden only once a replacement page with at least one item
        // arrives.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        hotNewsList = new ArrayList<>();
        hotNewsAdapter = new HotNewsAdapter(getActivity(), hotNewsList, R.layout.hot_news_adapter_item_layout);

        adapter = new LRecyclerViewAdapter(hotNewsAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a page reports hasNextPage.
        recyclerView.setLoadMoreEnabled(false);
        // Listeners must be registered before refresh(), because refresh() starts the first load
        // through the refresh listener.
        initListeners();

        recyclerView.refresh();
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHotNews(true);
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHotNews(false);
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
                // Opening an article requires a logged-in session; otherwise the login screen
                // opens instead. position is used directly as an index into hotNewsList.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("url",hotNewsList.get(position).getLink());
                    intent.putExtra("title",hotNewsList.get(position).getTitle());
                    intent.putExtra("pic",hotNewsList.get(position).getCover());
                    intent.putExtra("desc",hotNewsList.get(position).getDigest());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    private void loadMore() {
        // Incremented before the request is built, so the first load-more after a refresh asks for
        // pageNum 1.
        pageNum++;
        mPresenter.loadHotNewsList(buildRequestParams());
    }

    private String buildRequestParams() {
        // Serialised as, for example, {"pageNum":1,"pageSize":10,"userId":…,"type":0}; the user id
        // is read from the session on every call.
        JsonObject params = new JsonObject();
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("type", 0);
        return params.toString();
    }

    private void loadHotNews(boolean isRefresh) {
        // isRefresh is true only for an emptyView tap, which shows the dialog; pull-to-refresh
        // relies on the list's own refresh indicator instead.
        if (isRefresh) {
            showLoading();
        }

        // Any refresh starts again from the first page, whatever load-more had reached.
        pageNum = 0;
        mPresenter.loadHotNewsListRefresh(isRefresh, buildRequestParams());
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has created the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

}
