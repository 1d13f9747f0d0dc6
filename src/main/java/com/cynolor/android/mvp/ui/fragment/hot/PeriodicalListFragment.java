/*
 * Shows a paged list of Periodical results for the search text of the HotResearchActivity that
 * hosts it, with page 0 fetched on first display via lazyLoadData. A refresh through
 * requestPeriodicals resets pageNum and lands in showPeriodicalPage, which replaces the list. A
 * load-more raises pageNum and lands in showPeriodicalList, which appends. Both requests share
 * pageNum and buildRequestParams, whose keys here are pageNo and size. A tap opens the periodical
 * screen by id for a logged-in user and the login screen otherwise.
 */
package com.cynolor.android.mvp.ui.fragment.hot;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerHotPeriodicalListComponent;
import com.cynolor.android.di.module.PeriodicalListModule;
import com.cynolor.android.mvp.contract.PeriodicalListContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.presenter.HotPeriodicalListPresenter;
import com.cynolor.android.mvp.ui.activity.hot.HotResearchActivity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.hot.PeriodicalAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalListFragment extends BaseLazyLoadFragment<HotPeriodicalListPresenter> implements PeriodicalListContract.View2 {
    private View rootView;
    private LRecyclerView recyclerView;
    private View emptyView;

    private LRecyclerViewAdapter adapter;
    /**
     * The same list object PeriodicalAdapter reads. It is only cleared and refilled after
     * initData, so notifyDataSetChanged shows the change.
     */
    private List<Periodical> periodicals;
    private PeriodicalAdapter periodicalAdapter;

    /**
     * Zero-based page number sent as pageNo. A refresh sets it to 0 and each load-more adds one.
     */
    private int pageNum = 0;

    protected LoadingView loadingView;

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the empty placeholder retries page 0 with the loading dialog.
                requestPeriodicals(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh by pull shows no dialog because the list's header already indicates
                // progress.
                requestPeriodicals(false);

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
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), PeriodicalActivity.class);
                    // Passes just the periodical's id, under the key id.
                    intent.putExtra("id", periodicals.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });

    }


    private String buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        // Casting the host means this fragment only works inside HotResearchActivity. Elsewhere it
        // throws ClassCastException.
        jsonObject.addProperty("keywords",((HotResearchActivity)getActivity()).getSearchText());
        jsonObject.addProperty("pageNo", pageNum);
        // Requests 10 items, the same count passed to refreshComplete.
        jsonObject.addProperty("size", 10);
        return jsonObject.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout,null);
        return rootView;
    }

    @Override
    public void onLoadFinished() {
        recyclerView.refreshComplete(10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // Starts visible and is hidden only when a refresh returns a non-empty page.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        periodicals = new ArrayList<>();
        periodicalAdapter = new PeriodicalAdapter(getActivity(), periodicals, R.layout.periodical_item_layout);
        adapter = new LRecyclerViewAdapter(periodicalAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(),15,R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts disabled and is switched by the hasNext of each response.
        recyclerView.setLoadMoreEnabled(false);
        // Must come after the view, list and adapter setup above, since the listeners use them.
        initListeners();
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerHotPeriodicalListComponent
                .builder()
                .appComponent(appComponent)
                .periodicalListModule(new PeriodicalListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showPeriodicalList(List<Periodical> periodicals, boolean hasNext) {
        // Appends the next page, and hasNext controls whether another load-more can fire. The
        // empty view is unchanged.
        recyclerView.setLoadMoreEnabled(hasNext);
        recyclerView.refreshComplete(10);
        this.periodicals.addAll(periodicals);
        adapter.notifyDataSetChanged();
    }

    public void requestPeriodicals(boolean loading) {
        if (loading) {
            showLoading();
        }
        // Zeroed before params are built, so every refresh requests page 0.
        pageNum = 0;
        mPresenter.refreshHotPeriodicalList(loading, buildRequestParams());
    }

    @Override
    public void showPeriodicalPage(boolean loading, List<Periodical> periodicals, boolean hasNext) {
        if (loading) {
            hideLoading();
        }
        // Replaces the list with the first page and shows the empty view again if it has no items.
        recyclerView.setLoadMoreEnabled(hasNext);
        this.periodicals.clear();
        this.periodicals.addAll(periodicals);
        emptyView.setVisibility(this.periodicals.size() == 0 ? View.VISIBLE : View.GONE);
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

    @Override
    public void hideLoading() {
        // Skips the dismiss if the dialog has not been created yet.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }
    public void loadMore() {
        // The increment happens first, so the initial load-more after a refresh fetches page 1.
        pageNum++;
        mPresenter.loadHotPeriodicalList(buildRequestParams());
    }

    @Override
    protected void lazyLoadData() {
        // The first time the fragment is displayed, page 0 is loaded with the dialog shown.
        requestPeriodicals(true);
    }
}
