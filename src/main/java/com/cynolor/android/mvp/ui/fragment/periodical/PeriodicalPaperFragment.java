/*
 * Shows a paged list of papers for the journal whose ISSN the host PeriodicalActivity returns from
 * getExtraTitle, loading lazily. lazyLoadData starts a list refresh, and the refresh listener
 * calls loadPapers(false). That resets pageNum to 0 and requests a first page, which
 * showPaperGridPage uses to replace the list. Scrolling to the end calls loadNextPage, which
 * requests the next page; showPaperGrid appends that page. Each result's hasMore turns load-more
 * on or off. The papers list is shared with PaperAdapter and changed in place, followed by
 * notifyDataSetChanged.
 */
package com.cynolor.android.mvp.ui.fragment.periodical;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerPeriodicalPaperListComponent;
import com.cynolor.android.di.module.PeriodicalPaperListModule;
import com.cynolor.android.mvp.contract.PaperGridContract;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.presenter.PeriodicalPaperListPresenter;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.hot.PaperAdapter;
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

public class PeriodicalPaperFragment extends BaseLazyLoadFragment<PeriodicalPaperListPresenter> implements PaperGridContract.View2 {

    protected LoadingView loadingView;

    private View rootView;

    private LRecyclerView recyclerView;

    private View emptyView;

    private PaperAdapter paperAdapter;

    private LRecyclerViewAdapter adapter;

    /**
     * This is the same list instance handed to PaperAdapter, so it is only cleared or appended to,
     * never reassigned after initData.
     */
    private List<Paper> papers;

    /**
     * Zero-based page index. loadPapers resets it to 0, and loadNextPage increments it before each
     * request.
     */
    private int pageNum = 0;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout, null);
        return rootView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view shows until a first page with at least one paper arrives. Tapping it
        // reloads.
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
        // Load-more stays off until a page result reports hasMore as true.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
        // The superclass call comes last, so anything the lazy-load base starts from here finds
        // recyclerView, the adapter and the listeners already set.
        super.initData(savedInstanceState);
    }

    @Override
    public void onLoadFinished() {
        // Ends the pull-refresh indicator. The 10 matches the pageSize sent in
        // buildPaperListParams.
        recyclerView.refreshComplete(10);
    }


    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading from the empty view passes true, so a loading dialog is shown.
                // showPaperGridPage hides it again.
                loadPapers(true);
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh passes false, so no dialog is shown and only the list's own
                // indicator appears.
                loadPapers(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
                // position indexes papers directly, so it must line up with the adapter's item
                // order.
                intent.putExtra("paperId", papers.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 构建期刊文章列表参数
     */
    private String buildPaperListParams() {
        JsonObject params = new JsonObject();
        // The cast requires a PeriodicalActivity host. The resulting body looks like
        // {"journalIssn": "...", "pageNum": 1, "pageSize": 10}.
        params.addProperty("journalIssn", ((PeriodicalActivity) getActivity()).getExtraTitle());
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerPeriodicalPaperListComponent.builder().initialize(appComponent).periodicalPaperListModule(new PeriodicalPaperListModule(this)).build().inject(this);
    }

    @Override
    public void showPaperGrid(List<Paper> grids, boolean hasMore) {
        // Unlike showPaperGridPage, this appends and does not update the empty view.
        recyclerView.setLoadMoreEnabled(hasMore);
        recyclerView.refreshComplete(10);
        this.papers.addAll(grids);
        adapter.notifyDataSetChanged();
    }

    public void loadPapers(boolean isFirst) {
        if (isFirst) {
            showLoading();
        }
        // pageNum is reset before the params are built, so a reload always asks for page 0.
        pageNum = 0;
        mPresenter.loadPaperListPage(isFirst, buildPaperListParams());
    }

    @Override
    public void showPaperGridPage(boolean isFirst, List<Paper> grids, boolean hasMore) {
        // The dialog is hidden only for first loads, matching loadPapers, which shows it only when
        // isFirst is true.
        if (isFirst) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        // Clearing before adding makes a first-page result replace the earlier pages instead of
        // stacking on them.
        this.papers.clear();
        this.papers.addAll(grids);
        // An empty first page brings back the tappable empty view.
        emptyView.setVisibility(papers.size() == 0 ? View.VISIBLE : View.GONE);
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
        if (loadingView != null)
            loadingView.dismiss();
    }

    public void loadNextPage() {
        // The increment comes before building the params. For example, after the first page (0),
        // the next request asks for pageNum 1.
        pageNum++;
        mPresenter.loadPaperList(buildPaperListParams());
    }

    @Override
    protected void lazyLoadData() {
        // The list's refresh is expected to reach the refresh listener in initListeners, which
        // loads page 0.
        recyclerView.refresh();
    }
}
