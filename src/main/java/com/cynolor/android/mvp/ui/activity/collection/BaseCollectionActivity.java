/*
 * Shared list screen for the user's saved items. Subclasses supply the collect type, the title and
 * how to open an item. Each request sends a JSON body with userId, collectType, pageNo and size 10
 * to CollectionPresenter: loadCollection fetches page 0 (from the empty-view tap, pull refresh, or
 * the refresh started in onResume), and queryCollection2 fetches later pages. Results come back
 * through showCollectionPage, which replaces the list, and showCollections, which appends; both
 * set load-more from hasMore. pageNo is the shared page cursor: every fresh load sets it to 0 and
 * every load-more raises it by 1 before building the request.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.contract.CollectionListContract;
import com.cynolor.android.mvp.model.entity.collection.CollectionEntity;
import com.cynolor.android.mvp.presenter.CollectionPresenter;
import com.cynolor.android.mvp.ui.adapter.CollectionAdapter;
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

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 我的收藏列表，子类给出收藏类型、标题和详情页
 */
public abstract class BaseCollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionListContract.View2 {

    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter adapter;
    /**
     * This is the list handed to CollectionAdapter. It is only changed in place, so the adapter
     * keeps seeing the current items after notifyDataSetChanged.
     */
    private List<CollectionEntity> collections;
    /**
     * Zero-based page index. For example, after a fresh load and two load-mores it is 2, so the
     * third request asks for pageNo 2.
     */
    private int pageNo = 0;

    //收藏类型：1 商品、2 期刊、3 论文、6 资源
    protected abstract int getCollectType();

    /**
     * The returned text is written into title_tv at the start of initData.
     */
    protected abstract String getTitleText();

    //打开收藏项的详情页
    protected abstract void openDetail(CollectionEntity item);

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.collection_list_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText(getTitleText());
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        // The empty view starts visible and tapping it reloads, so it also serves as a retry
        // target until the first page arrives.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(this).build();

        collections = new ArrayList<>();
        adapter = new LRecyclerViewAdapter(new CollectionAdapter(this, collections, R.layout.item_collection));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(DividerDecoration.create(this, 1, R.color.m_line_color));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is switched on only when a page reports hasMore.
        recyclerView.setLoadMoreEnabled(false);

        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty-view tap passes true, so the loading dialog appears. Pull refresh below
                // passes false because the list's own header already shows progress.
                loadCollections(true);
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCollections(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the params are built, so the request asks for the next
                // page, for example pageNo going from 0 to 1.
                pageNo++;
                mPresenter.queryCollection2(buildRequestParams());
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes collections directly. The subclass decides which detail
                // screen opens.
                openDetail(collections.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        // initData starts no request itself, so the list's first contents come from the refresh
        // requested here after super.onResume().
        super.onResume();
        //详情页可能取消了收藏，回来时重新查询
        recyclerView.refresh();
    }

    /**
     * For a journal subclass on the second page the body is {"userId":<session
     * id>,"collectType":2,"pageNo":1,"size":10}.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.getInstance(this).getUserId());
        params.addProperty("collectType", getCollectType());
        params.addProperty("pageNo", pageNo);
        params.addProperty("size", 10);
        return params.toString();
    }

    /**
     * Only isRefresh true shows the dialog. pageNo goes back to 0 in both cases so a reload always
     * restarts from the first page.
     */
    private void loadCollections(boolean isRefresh) {
        if (isRefresh) {
            showLoading();
        }
        pageNo = 0;
        mPresenter.loadCollection(buildRequestParams(), isRefresh);
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull-refresh indicator.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showCollections(List<CollectionEntity> collections, boolean hasMore) {
        // An appended page decides whether further load-more requests are allowed.
        recyclerView.setLoadMoreEnabled(hasMore);
        this.collections.addAll(collections);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectionPage(boolean refresh, List<CollectionEntity> collections, boolean hasMore) {
        // The dialog is dismissed only for refresh pages, matching the showLoading call that
        // loadCollections(true) makes.
        if (refresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        this.collections.clear();
        this.collections.addAll(collections);
        // Zero results show the empty view, which doubles as the reload button.
        emptyView.setVisibility(this.collections.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guards against a call that arrives before initData has built the dialog.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }
}
