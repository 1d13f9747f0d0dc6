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
import com.github.jdsjlzx.b.c_2;
import com.github.jdsjlzx.b.e;
import com.github.jdsjlzx.b.g;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.a.i;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class PeriodicalPaperFragment extends i<PeriodicalPaperListPresenter> implements PaperGridContract.View2 {

    protected LoadingView loadingView;

    private View rootView;

    private LRecyclerView recyclerView;

    private View emptyView;

    private PaperAdapter paperAdapter;

    private LRecyclerViewAdapter adapter;

    private List<Paper> papers;

    private int pageNum = 0;

    @Override
    public View a(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hot_periodical_fragment_layout, null);
        return rootView;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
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
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
        super.a(savedInstanceState);
    }

    @Override
    public void a() {
        recyclerView.a(10);
    }


    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPapers(true);
            }
        });
        recyclerView.setOnRefreshListener(new g() {
            @Override
            public void a() {
                loadPapers(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new e() {
            @Override
            public void a() {
                loadNextPage();
            }
        });
        adapter.a(new c_2() {
            @Override
            public void a(View view, int position) {
                Intent intent = new Intent(getActivity(), PaperDetailActivity.class);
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
        params.addProperty("journalIssn", ((PeriodicalActivity) getActivity()).getExtraTitle());
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a_2 appComponent) {
        DaggerPeriodicalPaperListComponent.builder().initialize(appComponent).periodicalPaperListModule(new PeriodicalPaperListModule(this)).build().inject(this);
    }

    @Override
    public void showPaperGrid(List<Paper> grids, boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        recyclerView.a(10);
        this.papers.addAll(grids);
        adapter.notifyDataSetChanged();
    }

    public void loadPapers(boolean isFirst) {
        if (isFirst) {
            a_();
        }
        pageNum = 0;
        c.loadPaperListPage(isFirst, buildPaperListParams());
    }

    @Override
    public void showPaperGridPage(boolean isFirst, List<Paper> grids, boolean hasMore) {
        if (isFirst) {
            d_();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        this.papers.clear();
        this.papers.addAll(grids);
        emptyView.setVisibility(papers.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void a_() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void a_(@NonNull String message) {
        Toasty.a(getActivity(), message).show();
    }

    @Override
    public void d_() {
        if (loadingView != null)
            loadingView.dismiss();
    }

    public void loadNextPage() {
        pageNum++;
        c.loadPaperList(buildPaperListParams());
    }

    @Override
    protected void g_() {
        recyclerView.b();
    }
}
