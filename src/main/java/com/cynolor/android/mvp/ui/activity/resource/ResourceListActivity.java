/*
 * Shows a searchable, paged list of resources from the presenter, ten items per page. refreshList
 * resets pageNo to 0 and requests the first page, while load-more increments pageNo and appends.
 * Query params are built from pageNo and the trimmed search text when each request is made, so
 * every text change, search action, clear or pull-to-refresh reloads from page 0. showResourcePage
 * replaces the contents of resourceList and showResourceList appends to it; the adapter reads that
 * same list. Tapping an item opens its detail for logged-in users and the login screen otherwise.
 */
package com.cynolor.android.mvp.ui.activity.resource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerResourceListComponent;
import com.cynolor.android.di.module.ResourceListModule;
import com.cynolor.android.mvp.contract.ResourceListContract;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.cynolor.android.mvp.presenter.ResourceListPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.ResourceAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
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

/**
 * View half of the list contract; every fetch goes through the injected mPresenter, which answers
 * through the show methods.
 */
public class ResourceListActivity extends BaseActivity<ResourceListPresenter> implements ResourceListContract.View2 {

    private LinearLayout backLayout;
    private EditText searchEdit;
    private LRecyclerView recyclerView;
    private ResourceAdapter resourceAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private View emptyView;
    private ImageView searchDeletedIcon;
    /**
     * Same list instance handed to ResourceAdapter; it is only cleared and refilled, never
     * reassigned, so notifyDataSetChanged sees the changes.
     */
    private List<ResourceEntity> resourceList;

    /**
     * Zero-based page index sent with each request; reset by refreshList and incremented by
     * loadNextPage.
     */
    private int pageNo = 0;

    protected LoadingView loadingView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.resource_list_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
        searchEdit = (EditText) findViewById(R.id.search_edit);
        searchDeletedIcon = (ImageView) findViewById(R.id.search_deleted_icon);
        emptyView = findViewById(R.id.empty_view);
        // Shown until a non-empty page arrives; tapping it retries the load.
        emptyView.setVisibility(View.VISIBLE);

        loadingView = new LoadingView.Builder(this).build();
        resourceList = new ArrayList<>();
        resourceAdapter = new ResourceAdapter(getActivity(),resourceList,R.layout.resource_item_layout);
        // Item clicks are registered on this wrapper adapter rather than on resourceAdapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(resourceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 15.0F, R.color.white));
        recyclerView.setAdapter(lRecyclerAdapter);

        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off and is turned on only when a page reports a next page.
        recyclerView.setLoadMoreEnabled(false);

        bindListeners();

        refreshList(true);
    }

    private void refreshList(boolean showLoading){
        if(showLoading){
            showLoading();
        }
        // Must come before buildQueryParams so the request asks for page 0.
        pageNo = 0;
        // The showLoading flag goes to the presenter together with params built after the reset.
        mPresenter.refreshResourceList(showLoading,buildQueryParams());
    }

    private void bindListeners(){
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList(true);
            }
        });
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchDeletedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
                // setText also fires the text watcher, which issues its own refresh.
                refreshList(false);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only when the trimmed text is non-empty; INVISIBLE keeps
                // its space in the layout.
                if(!StringUtils.isEmpty(s.toString().trim())){
                    searchDeletedIcon.setVisibility(View.VISIBLE);
                }else{
                    searchDeletedIcon.setVisibility(View.INVISIBLE);
                }
                // Each keystroke reloads page 0 with no delay.
                refreshList(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshList(false);
                }
                // Returns true for every action, so non-search editor actions are consumed too.
                return true;
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList(false);
            }

        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if(UserSession.getInstance(getActivity()).isLogin()){
                    Intent intent = new Intent(getActivity(),ResourceDetailActivity.class);
                    // position is used directly as an index into resourceList.
                    intent.putExtra("resourceId",resourceList.get(position).getId());
                    startActivity(intent);
                }else{
                    startActivity(new Intent(getActivity(),LoginByCodeActivity.class));
                }
            }
        });

    }

    private void loadNextPage(){
        // Incremented before the params are built, e.g. after page 0 the next request asks for
        // pageNo 1.
        pageNo++;
        mPresenter.loadResourceList(buildQueryParams());
    }

    private String buildQueryParams(){
        JsonObject json= new JsonObject();
        json.addProperty("pageNo", pageNo);
        // Example body: {"pageNo":0,"pageSize":10,"keywords":"abc"}.
        json.addProperty("pageSize", 10);
        json.addProperty("keywords", searchEdit.getText().toString().trim());
        return json.toString();
    }

    @Override
    public void showResourcePage(boolean isRefresh, List<ResourceEntity> resourceList, boolean hasNextPage) {
        if(isRefresh){
            hideLoading();
        }
        // Load-more stays enabled only while the server reports another page.
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Contents are replaced rather than the field reassigned, so the adapter keeps reading the
        // same list.
        this.resourceList.clear();
        this.resourceList.addAll(resourceList);
        // The empty view shows only when the refreshed page has no items.
        emptyView.setVisibility(this.resourceList.size()==0?View.VISIBLE:View.GONE);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResourceList(List<ResourceEntity> resourceList, boolean hasNextPage) {
        recyclerView.setLoadMoreEnabled(hasNextPage);
        // Stops the pull or load-more indicator; 10 matches the pageSize sent in buildQueryParams.
        recyclerView.refreshComplete(10);
        // Appends the next page after the items already shown.
        this.resourceList.addAll(resourceList);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinished() {
        // Stops the indicator without changing the list.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder()
                .loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        es.dmoral.toasty.Toasty.normal(getActivity(), message).show();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter; ResourceListModule receives this view so the presenter can call back
        // into it.
        DaggerResourceListComponent
                .builder()
                .appComponent(appComponent)
                .resourceListModule(new ResourceListModule(this))
                .build()
                .inject(this);
    }
}
