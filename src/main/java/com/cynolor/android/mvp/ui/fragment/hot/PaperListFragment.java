/*
 * Shows a paged list of Paper results for the search text of the HotResearchActivity that hosts
 * it, loaded on first display through lazyLoadData. requestPapers resets pageNum to 0 and asks the
 * presenter for a refresh, which comes back through showPagedPapers and replaces the list.
 * loadMore raises pageNum and comes back through showPaperList, which appends. The papers field is
 * the list PaperAdapter reads, so each change is followed by notifyDataSetChanged on the wrapping
 * adapter. A tap on a paper opens its detail screen when logged in and the login screen otherwise.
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
import com.cynolor.android.di.component.PaperListComponent;
import com.cynolor.android.di.module.PaperListModule;
import com.cynolor.android.mvp.contract.PaperListContract;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.presenter.HotPaperListPresenter;
import com.cynolor.android.mvp.ui.activity.hot.HotResearchActivity;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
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
import com.jess.arms.base.BaseLazyLoadFragment;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PaperListFragment extends BaseLazyLoadFragment<HotPaperListPresenter> implements PaperListContract.View2 {
    private View rootView;
    private LRecyclerView recyclerView;
    private View emptyView;

    private LRecyclerViewAdapter adapter;
    /**
     * Shared with PaperAdapter from initData onward. It is cleared and refilled but never
     * reassigned, so the adapter keeps reading the same object.
     */
    private List<Paper> papers;
    private PaperAdapter paperAdapter;

    protected LoadingView loadingView;
    /**
     * Zero-based page index. It goes back to 0 on each refresh and up by one per load-more.
     */
    private int pageNum = 0;

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty placeholder doubles as a retry button for the first page, with the
                // loading dialog shown.
                requestPapers(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh passes false because the refresh header already shows progress.
                requestPapers(false);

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
                    Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
                    // Only the paper's id is passed, under the key paperId.
                    intent.putExtra("paperId", papers.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });

    }


    private String buildRequestParams() {
        JsonObject jsonObject = new JsonObject();
        // Requires a HotResearchActivity host. Any other activity makes this cast throw
        // ClassCastException.
        jsonObject.addProperty("keywords",((HotResearchActivity)getActivity()).getSearchText());
        jsonObject.addProperty("pageNum", pageNum);
        // Ten items per page, the same count passed to refreshComplete.
        jsonObject.addProperty("pageSize", 10);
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
        // Visible until a refresh returns at least one paper.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        papers = new ArrayList<>();
        paperAdapter = new PaperAdapter(getActivity(), papers, R.layout.paper_item_layout);
        adapter = new LRecyclerViewAdapter(paperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(),15,R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is off until the first response arrives.
        recyclerView.setLoadMoreEnabled(false);
        // initListeners needs the views and adapter assigned above, so it must run after them.
        initListeners();
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        PaperListComponent
                .builder()
                .appComponent(appComponent)
                .paperListModule(new PaperListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showPaperList(List<Paper> papers, boolean hasNext) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.refreshComplete(10);
        // Adds the next page after the papers already shown. The empty view keeps its state.
        this.papers.addAll(papers);
        adapter.notifyDataSetChanged();
    }

    public void requestPapers(boolean loading) {
        if (loading) {
            showLoading();
        }
        // Reset before building params, so pull-refresh and retry both fetch page 0.
        pageNum = 0;
        mPresenter.refreshHotPaperList(loading, buildRequestParams());
    }

    @Override
    public void showPagedPapers(boolean loading, List<Paper> papers, boolean hasNext) {
        if (loading) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(true);
        // The first page replaces any earlier content. The empty view returns when the result has
        // no papers.
        this.papers.clear();
        this.papers.addAll(papers);
        emptyView.setVisibility(this.papers.size() == 0 ? View.VISIBLE : View.GONE);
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
        // Guards against hideLoading arriving before initData has built the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }
    public void loadMore() {
        // Raised before building params, so after a refresh the first load-more requests page 1.
        pageNum++;
        mPresenter.loadHotPaperList(buildRequestParams());
    }

    @Override
    protected void lazyLoadData() {
        // Runs when the fragment is first shown and fetches page 0 with the dialog.
        requestPapers(true);
    }
}
