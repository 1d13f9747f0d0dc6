/*
 * Shows the user's orders in a pull-to-refresh list with one tab per status, and the selected tab
 * index doubles as the status sent to the server. Each request is built from currentIndex and
 * pageNo. A reload resets pageNo to 0 and a load-more increments it, and showOrderList reads
 * pageNo to decide whether to replace or extend the list. Load-more starts disabled and is
 * switched on or off by the hasMore flag of every response.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerOrderComponent;
import com.cynolor.android.di.module.OrderModule;
import com.cynolor.android.mvp.contract.OrderContract;
import com.cynolor.android.mvp.model.entity.order.Order;
import com.cynolor.android.mvp.presenter.OrderPresenter;
import com.cynolor.android.mvp.ui.adapter.OrderAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待确认、待发货、待收货、待评价
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View2 {

    /**
     * Index order matters: tab i is sent as status i, so reordering the titles changes which
     * orders each tab requests.
     */
    private static final String[] TAB_TITLES = {"全部", "待确认", "待发货", "待收货", "待评价"};

    private TabLayout tabLayout;
    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    /**
     * The list object passed to OrderAdapter. It is only cleared and appended in place, never
     * reassigned, so adapter notifications reflect it.
     */
    private List<Order> orders;

    private int currentIndex = 0;//订单状态，与标签下标一致
    private int pageNo = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.order_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent.provideModel()
                .setModule(new OrderModule(this))
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.tabLayout);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        loadingView = new LoadingView.Builder(this).build();
        // A caller can open a given tab through the currentIndex extra; without it, tab 0 is used.
        // The value is not range-checked before it is sent as status.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);

        orders = new ArrayList<>();
        adapter = new LRecyclerViewAdapter(new OrderAdapter(getActivity(), orders, R.layout.item_order));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 10.0F, R.color.color_main_bg));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until the first response reports hasMore.
        recyclerView.setLoadMoreEnabled(false);

        // Tabs are added before initListeners attaches the selection listener, so preselecting a
        // tab here does not trigger a second reload on top of the one below.
        for (int i = 0; i < TAB_TITLES.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TAB_TITLES[i]), i == currentIndex);
        }
        initListeners();
        reloadOrders(true);
    }

    private void initListeners() {
        findViewById(R.id.close_layout).setOnClickListener(v -> finish());
        // Tapping the empty view retries with the loading dialog. Pull-to-refresh passes false, so
        // only the refresh header shows progress.
        emptyView.setOnClickListener(v -> reloadOrders(true));
        recyclerView.setOnRefreshListener(() -> reloadOrders(false));
        recyclerView.setOnLoadMoreListener(() -> loadMoreOrders());
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The old tab's rows are cleared at once so they are not shown while the new
                // status loads.
                currentIndex = tab.getPosition();
                orders.clear();
                adapter.notifyDataSetChanged();
                reloadOrders(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Example: the second page of the 待发货 tab yields status 2, pageNo 1 and size 10, alongside the
     * session's user id. The same 10 is passed to refreshComplete in showOrderList.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("status", currentIndex);
        params.addProperty("pageNo", pageNo);
        params.addProperty("size", 10);
        return params.toString();
    }

    /**
     * Resets paging before building the params, so a reload always asks for page 0 and its
     * response replaces the list.
     */
    private void reloadOrders(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        pageNo = 0;
        mPresenter.reloadOrders(buildRequestParams());
    }

    /**
     * Increments first, so the first load-more after a reload requests pageNo 1.
     */
    private void loadMoreOrders() {
        pageNo++;
        mPresenter.loadOrders(buildRequestParams());
    }

    // 第一页替换列表，后面的页追加
    @Override
    public void showOrderList(List<Order> list, boolean hasMore) {
        // Ends both the dialog and any pull-to-refresh animation whatever triggered the request,
        // and disables load-more when hasMore is false. pageNo is read when the response arrives,
        // not when the request was made. The empty view shows only when the combined list is
        // empty.
        hideLoading();
        recyclerView.refreshComplete(10);
        recyclerView.setLoadMoreEnabled(hasMore);
        if (pageNo == 0) {
            orders.clear();
        }
        orders.addAll(list);
        emptyView.setVisibility(orders.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    /**
     * Returns this activity as the Context used for the adapter, the layout manager, the divider
     * and the session lookup.
     */
    public Activity getActivity() {
        return this;
    }
}
