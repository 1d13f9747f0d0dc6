/*
 * Searches mall goods while the user types. Each text change resets to page 0 and calls
 * GoodSearchPresenter.searchGoodsRefresh with a JSON body of keywords, type 1, pageNum and
 * pageSize 10. The keyboard search action and an empty-view tap do the same but also show the
 * loading dialog. Load-more raises pageNum and calls searchGoods. The presenter answers through
 * showSearchPage (replace), showSearchResults (append) and onRefreshComplete, and the two list
 * methods set load-more from hasMore. An empty keyword clears the list locally and sends nothing.
 * Results sit in a two-column grid: tapping one opens its detail page, and its cart icon adds one
 * unit to the cart when logged in, otherwise opens login.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.GoodSearchComponent;
import com.cynolor.android.di.module.GoodSearchModule;
import com.cynolor.android.mvp.contract.GoodSearchContract;
import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.presenter.GoodSearchPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.SearchGoodAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城内搜索商品
 */
public class GoodSearchActivity extends BaseActivity<GoodSearchPresenter> implements GoodSearchContract.View2 {

    private EditText searchInput;
    private ImageView deleteIcon;
    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;
    private LRecyclerViewAdapter adapter;
    private SearchGoodAdapter goodsAdapter;
    /**
     * This single list is shared by the item adapter, the click handlers (which index it by
     * position) and the presenter callbacks, which change it only in place.
     */
    private List<SearchGood> goods;
    /**
     * Zero-based page cursor. searchGoods sets it to 0 and loadMoreGoods raises it, so three
     * load-mores after a search request pageNum 3.
     */
    private int pageNum = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.good_search_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        GoodSearchComponent.newBuilder()
                .appComponent(appComponent)
                .module(new GoodSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        searchInput = findViewById(R.id.search_input_edit);
        deleteIcon = findViewById(R.id.search_deleted_icon);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(this).build();

        goods = new ArrayList<>();
        // The inner adapter is kept as a field because the cart-icon listener is set on it, while
        // item clicks go through the wrapping LRecyclerViewAdapter.
        goodsAdapter = new SearchGoodAdapter(getActivity(), goods, R.layout.search_brand_good_item_layout);
        adapter = new LRecyclerViewAdapter(goodsAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The 15dp gap is converted to pixels for both directions, and the span count (2) comes
        // from the layout manager so the spacing matches the grid.
        recyclerView.addItemDecoration(SpacesItemDecoration.newInstance(ScreenUtils.dpToPx(this, 15.0F),
                ScreenUtils.dpToPx(this, 15.0F), layoutManager.getSpanCount(), Color.WHITE));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a page of results reports hasMore.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
    }

    private void initListeners() {
        findViewById(R.id.search_back_layout).setOnClickListener(v -> finish());
        // Clearing the text fires afterTextChanged, which hides this icon and takes the
        // empty-keyword path that empties the list.
        deleteIcon.setOnClickListener(v -> searchInput.setText(""));
        emptyView.setOnClickListener(v -> searchGoods(true));

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space in the layout. Every edit then starts a new
                // page-0 search without the loading dialog.
                deleteIcon.setVisibility(StringUtils.isEmpty(getSearchText()) ? View.INVISIBLE : View.VISIBLE);
                searchGoods(false);
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchGoods(true);
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs after the search starts.
            return false;
        });

        // Pull refresh reuses the same page-0 search without the dialog, since the list header
        // shows its own progress.
        recyclerView.setOnRefreshListener(() -> searchGoods(false));
        recyclerView.setOnLoadMoreListener(() -> loadMoreGoods());

        // 点击购物车图标加入购物车
        goodsAdapter.setGoodClickListener(position -> {
            // The request always adds quantity 1 and copies id, first picture, name, price and
            // dealer from the tapped result; the presenter reports success through
            // onAddToCarSuccess.
            if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                jsonObject.addProperty("commodityId", goods.get(position).getId());
                jsonObject.addProperty("commodity_mount", 1);
                jsonObject.addProperty("commodity_url", goods.get(position).getPicture_1());
                jsonObject.addProperty("commodity_title", goods.get(position).getName());
                jsonObject.addProperty("commodity_price", goods.get(position).getPrice());
                jsonObject.addProperty("dealer", goods.get(position).getDealer());
                mPresenter.addGoodToCar(jsonObject.toString());
            } else {
                startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
            }
        });
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
            // The product id goes under "detailId", the key the saved-goods screen also uses to
            // open GoodDetailActivity.
            intent.putExtra("detailId", goods.get(position).getId());
            startActivity(intent);
        });
    }

    private String getSearchText() {
        // Trimmed, so a query of only spaces counts as empty everywhere it is checked.
        return searchInput.getText().toString().trim();
    }

    /**
     * For example, the keyword "pen" on the third page gives
     * {"keywords":"pen","type":1,"pageNum":2,"pageSize":10}.
     */
    private String buildRequestParams() {
        JsonObject params = new JsonObject();
        params.addProperty("keywords", getSearchText());
        params.addProperty("type", 1);//商品
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    // 关键字为空时清空列表，不请求
    private void searchGoods(boolean showLoading) {
        // Reset before the empty check, so clearing the box also makes the next real search start
        // from page 0.
        pageNum = 0;
        if (StringUtils.isEmpty(getSearchText())) {
            // The refresh indicator is stopped here too, because a pull refresh with an empty box
            // sends no request and would otherwise never end.
            recyclerView.refreshComplete(10);
            recyclerView.setLoadMoreEnabled(false);
            goods.clear();
            emptyView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        if (showLoading) {
            showLoading();
        }
        // The showLoading flag is passed on; showSearchPage dismisses the dialog only when it
        // receives refresh as true.
        mPresenter.searchGoodsRefresh(showLoading, buildRequestParams());
    }

    private void loadMoreGoods() {
        // Raised before building the params so the request names the next page.
        pageNum++;
        mPresenter.searchGoods(buildRequestParams());
    }

    @Override
    public void onRefreshComplete() {
        // Ends the pull-refresh indicator.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showSearchResults(List<SearchGood> results, boolean hasMore) {
        // An appended page decides whether the list may ask for yet another page.
        recyclerView.setLoadMoreEnabled(hasMore);
        goods.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchPage(boolean refresh, List<SearchGood> results, boolean hasMore) {
        // Pairs with searchGoods(true): only a search that showed the dialog needs it dismissed
        // here.
        if (refresh) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        goods.clear();
        goods.addAll(results);
        // Zero results show the empty view, which also acts as the search-again target.
        emptyView.setVisibility(goods.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAddToCarSuccess() {
        // Confirms that the cart request sent from the cart-icon listener succeeded.
        showMessage("商品正在购物车等你");
    }

    @Override
    public void showLoading() {
        // This screen's dialog reads "搜索中..." rather than the "加载中..." used by the list screens.
        loadingView.getBuilder().loadText("搜索中...");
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

    /**
     * Returns this activity so lambdas and inner classes can pass a Context without naming the
     * outer class.
     */
    public Activity getActivity() {
        return this;
    }
}
