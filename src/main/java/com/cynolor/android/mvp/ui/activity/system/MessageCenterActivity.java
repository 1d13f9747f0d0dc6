/*
 * Shows a paged, pull-to-refresh list of messages split over three tabs, and marks a message as
 * read when it is tapped. currentType holds the selected tab (0, 1 or 2) and is sent to the server
 * as type 1, 2 or 3. initData wires the list and registers the listeners, then calls refresh(),
 * which loads the first page through the refresh listener. A tab click changes currentType,
 * restyles the tabs and calls refresh() again, so the list always reloads from page 0 for the new
 * type. The presenter's results come back through showMessagePage, which replaces the list, or
 * showMessages, which appends to it. In both cases the shared messages list is changed and the
 * adapter is notified.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.MessageCenterComponentImpl;
import com.cynolor.android.di.module.SystemMsgModule;
import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.entity.system.Message;
import com.cynolor.android.mvp.presenter.SystemMessagePresenter;
import com.cynolor.android.mvp.ui.adapter.MessageAdapter;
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

public class MessageCenterActivity extends BaseActivity<SystemMessagePresenter> implements SystemMessageContract.View2 {

    /**
     * These four views are assigned by MessageCenterActivity_ViewBinding, and must be bound before
     * initData runs, because initListeners uses them right away.
     */
    @BindView(R.id.close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.periodical_tv)
    TextView systemTv;
    @BindView(R.id.pager_tv)
    TextView socialTv;
    @BindView(R.id.news_tv)
    TextView shopTv;

    /**
     * Selected tab: 0 is systemTv, 1 is socialTv and 2 is shopTv. It is sent as currentType + 1
     * and is only changed by the tab click handlers.
     */
    int currentType = 0;

    private LRecyclerView recyclerView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    /**
     * Backing list shared with messageAdapter; it is changed in place and the wrapping adapter is
     * then notified.
     */
    private List<Message> messages;
    private LinearLayout emptyView;
    private MessageAdapter messageAdapter;
    /**
     * Sent as start; loadMessages resets it to 0 and loadMore increments it before each request.
     */
    private int pageNum = 0;

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    /**
     * Builds the Dagger component with a module that holds this view, then injects this activity's
     * fields, including mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MessageCenterComponentImpl.builder()
                .appComponent(appComponent)
                .systemMsgModule(new SystemMsgModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_center_layout;
    }

    @Override
    public void showMessages(List<Message> articles, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        recyclerView.refreshComplete(10);
        messages.addAll(articles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void showMessagePage(boolean isRefresh, List<Message> articles, boolean hasNextPage) {
        // The loading dialog is shown only when loadMessages runs with isRefresh, so only then is
        // it dismissed.
        if (isRefresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasNextPage);

        // Replaces the whole list; an empty result makes emptyView visible so it can be tapped to
        // reload.
        messages.clear();
        messages.addAll(articles);
        emptyView.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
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
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // Visible until a replacement page with at least one item arrives.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        messages = new ArrayList<>();
        messageAdapter = new MessageAdapter(getActivity(), messages, R.layout.message_item_layout);

        adapter = new LRecyclerViewAdapter(messageAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15.0F, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is off until a page reports hasNextPage.
        recyclerView.setLoadMoreEnabled(false);
        // Listeners must be set before refresh(), because refresh() starts the first load through
        // the refresh listener.
        initListeners();

        recyclerView.refresh();
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMessages(true);
            }
        });

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        systemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the tab that is already selected does nothing, so no reload happens;
                // the other two tabs follow the same rule.
                if (currentType != 0) {
                    currentType = 0;
                    updateTabs();
                }
            }
        });

        socialTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentType != 1) {
                    currentType = 1;
                    updateTabs();
                }
            }
        });

        shopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentType != 2) {
                    currentType = 2;
                    updateTabs();
                }
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages(false);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Sends only the user id plus the tapped position to the presenter; the message itself is
        // not read from messages here.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JsonObject params = new JsonObject();
                params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                mPresenter.markAsRead(params.toString(), position);
            }
        });
    }

    /**
     * Each case sets all three tabs, so no styling from the previous selection is left behind: the
     * selected tab gets white text and its selected background, and the other two get blue text
     * and their normal backgrounds. Any value other than 0, 1 or 2 changes no styling but still
     * reloads.
     */
    private void updateTabs() {
        switch (currentType) {
            case 0:
                systemTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                systemTv.setBackgroundResource(R.drawable.periodical_title_left_bg);
                socialTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                socialTv.setBackgroundResource(R.drawable.periodical_title_center_normal_bg);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                shopTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
                break;
            case 1:
                systemTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                systemTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
                socialTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                socialTv.setBackgroundResource(R.drawable.periodical_title_center_bg);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                shopTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
                break;
            case 2:
                systemTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                systemTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
                socialTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                socialTv.setBackgroundResource(R.drawable.periodical_title_center_normal_bg);
                shopTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                shopTv.setBackgroundResource(R.drawable.periodical_title_right_bg);
                break;
        }
        // Reloads through the refresh listener, which resets pageNum and builds the request with
        // the new currentType.
        recyclerView.refresh();

    }

    private void loadMore() {
        // Incremented before the request is built, so the first load-more after a refresh sends
        // start 1.
        pageNum++;
        mPresenter.loadMessageList(buildRequestParams());
    }

    private String buildRequestParams() {
        // For example, with the socialTv tab selected after two load-mores, this gives
        // {"userId":…,"type":2,"start":2,"end":10}.
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("type", currentType + 1);
        params.addProperty("start", pageNum);
        params.addProperty("end", 10);
        return params.toString();
    }

    private void loadMessages(boolean isRefresh) {
        // isRefresh is true only for an emptyView tap; pull-to-refresh and tab changes rely on the
        // list's own indicator instead.
        if (isRefresh) {
            showLoading();
        }

        pageNum = 0;
        mPresenter.loadMessages(isRefresh, buildRequestParams());
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has created the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }
}
