/*
 * Shows paper search results for the host HomeSearchActivity keyword in a single-column list, ten
 * per page. A logged-in tap opens the item's link in WebSiteActivity. loadData resets pageNum to
 * 0, and the presenter's reply, showNewsPage, replaces newsList. loadNextPage increments pageNum,
 * and showNewsList appends the next page. newsList is the one list shared by the adapter and these
 * callbacks, so tap positions index straight into it.
 */
package com.cynolor.android.mvp.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerNewsSearchComponent;
import com.cynolor.android.di.module.SearchNewsModule;
import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.News;
import com.cynolor.android.mvp.presenter.NewsListPresenter;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.NewsAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索论文结果
 */
public class NewsListFragment extends BaseLazyLoadFragment<NewsListPresenter> implements NewsContract.View2 {
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapterWrapper;
    private List<News> newsList;
    private NewsAdapter newsAdapter;
    /**
     * Page index sent with each search. It is reset to 0 on refresh and raised by one before each
     * load-more.
     */
    private int pageNum = 0;
    private View emptyView;
    protected LoadingView loadingView;
    private View rootView;

    /**
     * Must run after the views and adapter exist, which initData guarantees by calling it last but
     * one.
     */
    private void setListeners() {
        emptyView.setOnClickListener(view -> loadData(true));

        recyclerView.setOnRefreshListener(() -> loadData(false));

        recyclerView.setOnLoadMoreListener(() -> loadNextPage());

        adapterWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    // Opens the tapped entry's link, passing an empty string as the second
                    // argument.
                    WebSiteActivity.start(getActivity(), newsList.get(position).getLink(), "");
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    private String buildSearchParams() {
        JsonObject params = new JsonObject();
        // Casts the host activity, so any host other than HomeSearchActivity throws
        // ClassCastException.
        params.addProperty("keywords", ((HomeSearchActivity) getActivity()).getSearchText());//搜索内容
        params.addProperty("type", 3);//搜索类型（商品1、问答4、论文3）
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh/load-more indicator when a request finishes.
        recyclerView.refreshComplete(10);
    }

    @Override
    protected void lazyLoadData() {
        loadData(true);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.VISIBLE);

        loadingView = new LoadingView.Builder(getActivity())
                .build();
        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getActivity(), newsList, R.layout.news_adapter_item_layout);
        adapterWrapper = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 5, R.color.white));
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays disabled until a first page arrives, so an empty list cannot request
        // further pages.
        recyclerView.setLoadMoreEnabled(false);

        setListeners();

        // The base class's initData runs only after the views, adapter and listeners are ready.
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerNewsSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchNewsModule(new SearchNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showNewsList(List<News> newsList, boolean onLastPage) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.refreshComplete(10);
        this.newsList.addAll(newsList);
        adapterWrapper.notifyDataSetChanged();
    }

    public void loadData(boolean showLoadingView) {
        // With a non-empty keyword, it restarts at page 0 and passes the dialog flag on. With an
        // empty keyword, it clears the list without a request, shows the placeholder and stops the
        // refresh animation.
        if (!StringUtils.isEmpty(((HomeSearchActivity) getActivity()).getSearchText())) {
            if (showLoadingView) showLoading();
            pageNum = 0;
            mPresenter.refreshHotNewsList(showLoadingView, buildSearchParams());
        } else {
            pageNum = 0;
            newsList.clear();
            adapterWrapper.notifyDataSetChanged();
            emptyView.setVisibility(newsList.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.refreshComplete(10);
        }
    }

    @Override
    public void showNewsPage(boolean dismissLoadingWhenFinished, List<News> newsEntityList, boolean lastPage) {
        if (dismissLoadingWhenFinished) hideLoading();
        recyclerView.setLoadMoreEnabled(true);
        newsList.clear();
        newsList.addAll(newsEntityList);
        emptyView.setVisibility(newsList.size() == 0 ? View.VISIBLE : View.GONE);
        adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String msg) {
        Toasty.normal(getActivity(), msg).show();
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive before initData has built the dialog.
        if (loadingView != null)
            loadingView.dismiss();
    }

    public void loadNextPage() {
        // Advances before the params are built, so the first load-more after a refresh asks for
        // page 1.
        pageNum += 1;
        mPresenter.loadHotNewsList(buildSearchParams());
    }
}
