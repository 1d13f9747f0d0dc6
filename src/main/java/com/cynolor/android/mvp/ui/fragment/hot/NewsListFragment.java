/*
 * Shows a paged list of News results for the search text of the HotResearchActivity that hosts it,
 * with the first page loaded when lazyLoadData fires. Two request paths share pageNum and
 * buildRequestParams. requestNews resets pageNum to 0 and asks the presenter for a refresh, whose
 * result arrives in showNewsPage and replaces the list. loadMore raises pageNum and its result
 * arrives in showNewsList, where it is appended. Tapping an item opens the article detail for a
 * logged-in user and the login screen otherwise.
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
import com.cynolor.android.di.component.DaggerNewsListComponent;
import com.cynolor.android.di.module.NewsListModule;
import com.cynolor.android.mvp.contract.NewsContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.News;
import com.cynolor.android.mvp.presenter.NewsListPresenter;
import com.cynolor.android.mvp.ui.activity.hot.HotResearchActivity;
import com.cynolor.android.mvp.ui.activity.system.ArticleDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.NewsAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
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

public class NewsListFragment extends BaseLazyLoadFragment<NewsListPresenter> implements NewsContract.View2 {
    private View rootView;
    private LRecyclerView recyclerView;
    private View emptyView;

    private LRecyclerViewAdapter adapter;
    /**
     * Created once in initData and handed to NewsAdapter. Afterwards it is only cleared and
     * refilled, never reassigned, so the adapter keeps reading the same list after each
     * notifyDataSetChanged.
     */
    private List<News> newsList;
    private NewsAdapter newsAdapter;
    protected LoadingView loadingView;

    /**
     * Zero-based page index sent as pageNum. It is 0 after every refresh and goes up by one per
     * load-more.
     */
    private int pageNum = 0;

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty placeholder retries the first page with the loading dialog
                // shown.
                requestNews(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false, so no dialog appears while the list's own refresh
                // header is showing.
                requestNews(false);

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
                // The position indexes newsList directly. The link, title, cover and digest are
                // sent to the detail screen as extras.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                    intent.putExtra("url", newsList.get(position).getLink());
                    intent.putExtra("title", newsList.get(position).getTitle());
                    intent.putExtra("pic", newsList.get(position).getCover());
                    intent.putExtra("desc", newsList.get(position).getDigest());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });

    }


    private String buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pageNum", pageNum);
        // The host activity is cast, so this fragment must sit in a HotResearchActivity or
        // building params throws ClassCastException.
        jsonObject.addProperty("keywords",((HotResearchActivity)getActivity()).getSearchText());
        // A page size of 10 matches the 10 passed to refreshComplete.
        jsonObject.addProperty("pageSize", 10);
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        jsonObject.addProperty("type", 0);
        return jsonObject.toString();
    }
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout,null);
        return rootView;
    }


    @Override
    public void onLoadFinished() {
        // Ends the list's refresh or load-more indicator, using the same count of 10 as the
        // request's page size.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view starts visible and is hidden only when showNewsPage receives a non-empty
        // first page.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        newsList = new ArrayList<>();
        newsAdapter = new NewsAdapter(getActivity(), newsList, R.layout.news_adapter_item_layout);
        adapter = new LRecyclerViewAdapter(newsAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(),1.0f,R.color.m_splie_color_9f));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a response reports hasNext.
        recyclerView.setLoadMoreEnabled(false);
        // The listeners use emptyView, recyclerView and adapter, so this call must follow their
        // assignment.
        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerNewsListComponent
                .builder()
                .appComponent(appComponent)
                .newsListModule(new NewsListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showNewsList(List<News> newsList, boolean hasNext) {
        // Appends a load-more page, and hasNext decides whether further load-more triggers stay
        // on. The empty view is not touched here.
        recyclerView.setLoadMoreEnabled(hasNext);
        recyclerView.refreshComplete(10);
        this.newsList.addAll(newsList);
        adapter.notifyDataSetChanged();
    }

    public void requestNews(boolean loading) {
        if (loading) {
            showLoading();
        }
        // pageNum is reset before the params are built, so a refresh always asks for page 0
        // whatever was loaded before.
        pageNum = 0;
        mPresenter.refreshHotNewsList(loading, buildRequestParams());
    }

    @Override
    public void showNewsPage(boolean loading, List<News> newsList, boolean hasNext) {
        if (loading) {
            hideLoading();
        }
        // The whole list is replaced by the first page. An empty result brings the empty view
        // back.
        recyclerView.setLoadMoreEnabled(hasNext);
        this.newsList.clear();
        this.newsList.addAll(newsList);
        emptyView.setVisibility(this.newsList.size() == 0 ? View.VISIBLE : View.GONE);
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
        // The null check covers a call made before initData has created the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }
    public void loadMore() {
        // pageNum is incremented before the params are built, so the first load-more after a
        // refresh asks for page 1.
        pageNum++;
        mPresenter.loadHotNewsList(buildRequestParams());
    }

    @Override
    protected void lazyLoadData() {
        // The first time the fragment is shown, page 0 is loaded with the loading dialog.
        requestNews(true);
    }
}
