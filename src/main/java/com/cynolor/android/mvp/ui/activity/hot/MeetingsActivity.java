/*
 * Shows academic meetings as a paged list with pull-to-refresh and load-more. initData wires the
 * adapter and listeners, then calls recyclerView.refresh() to start the first load. loadMeetings
 * resets pageNo to 0 and asks the presenter for a fresh page, while loadMore raises pageNo and
 * asks for the next one. showMeetingPage replaces the meetings list and showMeetings appends to
 * it. Both work on the same list that the adapter displays.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.di.component.MeetingsComponentImpl;
import com.cynolor.android.di.module.MeetingsModule;
import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingEntity;
import com.cynolor.android.mvp.presenter.MeetingsPresenter;
import com.cynolor.android.mvp.ui.adapter.MeetingAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.widget.LoadingView;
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
 * 类功能:学术会议列表
 */
public class MeetingsActivity extends BaseActivity<MeetingsPresenter> implements MeetingListContract.View2 {

    private LRecyclerView recyclerView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    /**
     * Backing list shared with MeetingAdapter; it is cleared and refilled in place, never
     * reassigned after initData.
     */
    private List<MeetingEntity> meetings;
    private View emptyView;
    private MeetingAdapter meetingAdapter;
    /**
     * Zero-based page index: 0 for each fresh load, raised by one per load-more request.
     */
    private int pageNo = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MeetingsComponentImpl.builder()
                .appComponent(appComponent)
                .meetingsModule(new MeetingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.meetings_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // Visible until a non-empty page arrives; tapping it retries with the loading dialog.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        meetings = new ArrayList<>();
        meetingAdapter = new MeetingAdapter(getActivity(), meetings, R.layout.meeting_item_layout);
        adapter = new LRecyclerViewAdapter(meetingAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is enabled only once a page reports hasNextPage.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();

        // Triggers the refresh listener registered just above, which runs loadMeetings(false) for
        // page 0.
        recyclerView.refresh();
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry path is the only caller passing true, so it alone shows the blocking
                // dialog.
                loadMeetings(true);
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
                // Pull-to-refresh relies on the list's own indicator, so no dialog.
                loadMeetings(false);
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Example body for the third page: {"pageNo":2,"size":10}.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("pageNo", pageNo);
        params.addProperty("size", 10);
        return params.toString();
    }

    private void loadMeetings(boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }
        // Reset before building params so a refresh always requests the first page.
        pageNo = 0;
        mPresenter.refreshMeetings(isRefresh, buildRequestParams());
    }

    private void loadMore() {
        // Raised before building params, e.g. 0 -> 1 after the first page.
        pageNo++;
        mPresenter.loadMeetings(buildRequestParams());
    }

    @Override
    public void onRefreshComplete() {
        // 10 matches the page size sent in the params.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showMeetings(List<MeetingEntity> meetingList, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Also ends the list's loading state here, then appends the new page after the rows
        // already shown.
        recyclerView.refreshComplete(10);
        meetings.addAll(meetingList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMeetingPage(boolean isRefresh, List<MeetingEntity> meetingList, boolean hasNextPage) {
        if (isRefresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Replaces the whole list; the empty view comes back when the fresh page is empty.
        meetings.clear();
        meetings.addAll(meetingList);
        emptyView.setVisibility(meetings.size() == 0 ? View.VISIBLE : View.GONE);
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
