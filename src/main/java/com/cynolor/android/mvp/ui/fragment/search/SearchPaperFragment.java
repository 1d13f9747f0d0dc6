/*
 * Shows paper search results in a paged list with pull-to-refresh inside the search screen, and
 * fetches them through the injected presenter. The keyword is always read from the hosting
 * HomeSearchActivity, so the fragment must be attached to that activity. A refresh (first lazy
 * load, a tap on the empty view, or a pull) resets the page to 0, and the page it returns replaces
 * the rows through showPagedPapers. A scroll to the bottom asks for the next page, and
 * showPaperList appends those rows. The papers list is shared with the adapter, so each change to
 * it is followed by a notify call.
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
import com.cynolor.android.di.component.DaggerPaperSearchComponent;
import com.cynolor.android.di.module.SearchPaperModule;
import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.presenter.SearchPaperListPresenter;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.hot.PaperAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SearchPaperFragment extends BaseLazyLoadFragment<SearchPaperListPresenter>
        implements PaperListContract.View2 {

    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter lRecyclerAdapter;
    private PaperAdapter paperAdapter;
    /**
     * Backing list handed to PaperAdapter in initData; it is changed in place and never
     * reassigned, so the adapter keeps reading the same instance.
     */
    private List<Paper> papers;
    /**
     * Zero-based page index sent as pageNum; each refresh resets it to 0 and each load-more raises
     * it by one.
     */
    private int pageNum = 0;
    private View rootView;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout, null);
        return rootView;
    }

    private void initListeners() {
        // The empty view doubles as a retry button that reloads with the loading dialog.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPapers(true);
            }
        });

        // A pull passes false, so only the list's own refresh header shows and no dialog opens.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPapers(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening a paper needs a logged-in session; otherwise the user is sent to the
                // code-login screen instead.
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
                    intent.putExtra("paperId", papers.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh or load-more indicator, passing 10, the same pageSize that buildParams
        // requests.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view stays visible until a refresh brings back at least one paper.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();
        papers = new ArrayList<>();
        paperAdapter = new PaperAdapter(getActivity(),papers, R.layout.paper_item_layout);
        lRecyclerAdapter = new LRecyclerViewAdapter(paperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(
                getActivity(), 5.0F, R.color.white));
        recyclerView.setAdapter(lRecyclerAdapter);

        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until the first results arrive in showPaperList or showPagedPapers.
        recyclerView.setLoadMoreEnabled(false);

        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPaperSearchComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .searchPaperModule(new SearchPaperModule(this))
                .build()
                .inject(this);
    }

    /**
     * Appends a further page to the rows already shown and stops the list indicator.
     */
    @Override
    public void showPaperList(List<Paper> papers, boolean isEnd) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.refreshComplete(10);
        this.papers.addAll(papers);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    public void requestPapers(boolean showProgressDialog) {
        // getActivity() is cast to HomeSearchActivity, so any other host throws
        // ClassCastException; an empty search text, as StringUtils judges it, clears the list
        // instead of calling the server.
        if (!StringUtils.isEmpty(((HomeSearchActivity) getActivity()).getSearchText())) {
            if (showProgressDialog) {
                showLoading();
            }
            // A new search starts again from page 0 before the request body is built.
            pageNum = 0;
            //请求接口
            mPresenter.loadPaperListRefresh(showProgressDialog, buildParams());
        } else {
            // With no keyword the list is emptied locally, the empty view is shown and any running
            // pull-to-refresh is ended, and no request is sent.
            pageNum = 0;
            papers.clear();
            lRecyclerAdapter.notifyDataSetChanged();
            emptyView.setVisibility(papers.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.refreshComplete(10);
        }
    }

    /**
     * Builds the JSON request body from the current keyword and pageNum, with a fixed type of 2
     * and a page size of 10; for the keyword "graphene" on the third page it yields
     * {"keywords":"graphene","type":2,"pageNum":2,"pageSize":10}.
     */
    private String buildParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keywords", ((HomeSearchActivity) getActivity()).getSearchText());
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("pageNum", pageNum);
        jsonObject.addProperty("pageSize", 10);
        return jsonObject.toString();
    }

    /**
     * A refresh page replaces everything shown, and the empty view is toggled on the size of the
     * new page.
     */
    @Override
    public void showPagedPapers(boolean isRefresh, List<Paper> papers, boolean isEnd) {
        // Only refresh results dismiss the loading dialog.
        if (isRefresh) hideLoading();
        recyclerView.setLoadMoreEnabled(true);
        this.papers.clear();
        this.papers.addAll(papers);
        emptyView.setVisibility(this.papers.size() == 0 ? View.VISIBLE : View.GONE);
        lRecyclerAdapter.notifyDataSetChanged();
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
        // Guarded because loadingView is only created in initData.
        if (loadingView != null) loadingView.dismiss();
    }

    public void loadMore() {
        // Moves to the next page before the request is built, so the first scroll to the bottom
        // asks for page 1 after page 0.
        pageNum++;
        mPresenter.loadPaperList(buildParams());
    }

    @Override
    protected void lazyLoadData() {
        // The first visible load shows the loading dialog and follows the same path as a manual
        // retry.
        requestPapers(true);
    }

}
