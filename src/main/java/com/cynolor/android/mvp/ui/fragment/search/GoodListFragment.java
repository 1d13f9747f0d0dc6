/*
 * Shows product search results for the host HomeSearchActivity keyword in a two-column grid, ten
 * items per page. lazyLoadData, the empty-view tap and pull-to-refresh all go through loadData,
 * which resets pageNum to 0; its answer, showGoodsPage, replaces goodList. A load-more increments
 * pageNum, and showGoodsResults appends the next page. Tapping a product opens its detail by id,
 * and the item's cart button sends one unit to the presenter, with onAddToCartSuccess showing the
 * confirmation.
 */
package com.cynolor.android.mvp.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerGoodSearchComponent;
import com.cynolor.android.di.module.SearchGoodModule;
import com.cynolor.android.mvp.contract.SearchGoodsContract;
import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.presenter.SearchGoodPresenter;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.SearchGoodAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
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
 * 搜索商品结果
 */
public class GoodListFragment extends BaseLazyLoadFragment<SearchGoodPresenter> implements SearchGoodsContract.View2 {
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapterWrapper;
    /**
     * Backing list shared with goodAdapter. It is cleared and refilled in place, so click
     * positions index into the same instance.
     */
    private List<SearchGood> goodList;
    private SearchGoodAdapter goodAdapter;
    /**
     * Page index sent with each search. Refreshes reset it to 0, and loadNextPage raises it before
     * the request.
     */
    private int pageNum = 0;
    private View emptyView;
    protected LoadingView loadingView;
    private View rootView;

    /**
     * Must run after initData, which creates every view and adapter these listeners attach to.
     */
    private void setListeners() {
        emptyView.setOnClickListener(view -> loadData(true));

        recyclerView.setOnRefreshListener(() -> loadData(false));

        recyclerView.setOnLoadMoreListener(() -> loadNextPage());

        // The cart button needs a logged-in session. It builds a cart entry for quantity 1 from
        // the tapped product's id, first picture, name, price and dealer.
        goodAdapter.setGoodClickListener(new SearchGoodAdapter.GoodClickListener() {
            @Override
            public void onGoodClick(int position) {
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    JsonObject params = new JsonObject();
                    params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    params.addProperty("commodityId", goodList.get(position).getId());
                    params.addProperty("commodity_mount", 1);
                    params.addProperty("commodity_url", goodList.get(position).getPicture_1());
                    params.addProperty("commodity_title", goodList.get(position).getName());
                    // Double.valueOf makes the price go into the JSON as a number.
                    params.addProperty("commodity_price", Double.valueOf(goodList.get(position).getPrice()));
                    params.addProperty("dealer", goodList.get(position).getDealer());
                    mPresenter.addGoodToCar(params.toString());
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });

        adapterWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the product detail by id only; no result is awaited, so returning does not
                // reload the grid.
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                    intent.putExtra("detailId", goodList.get(position).getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }

            }
        });
    }

    private String buildSearchParams() {
        JsonObject params = new JsonObject();
        // Casts the host activity, so the fragment works only inside HomeSearchActivity.
        params.addProperty("keywords", ((HomeSearchActivity) getActivity()).getSearchText());//搜索内容
        params.addProperty("type", 1);//搜索类型（商品1、问答4、论文3）
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.search_good_fragment_layout, null);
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
        emptyView.setVisibility(View.VISIBLE);

        loadingView = new LoadingView.Builder(getActivity())
                .build();
        goodList = new ArrayList<>();
        // The adapter receives goodList itself, so list changes become visible after each
        // notifyDataSetChanged.
        goodAdapter = new SearchGoodAdapter(getActivity(), goodList, R.layout.search_brand_good_item_layout);
        adapterWrapper = new LRecyclerViewAdapter(goodAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 5, R.color.white));
        // Adds 15 dp gaps, converted to pixels for this screen, matched to the two-column grid.
        recyclerView.addItemDecoration(SpacesItemDecoration.newInstance(ScreenUtils.dpToPx(getActivity(), 15), ScreenUtils.dpToPx(getActivity(), 15), 2, -1));
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until the first page arrives in showGoodsPage or showGoodsResults.
        recyclerView.setLoadMoreEnabled(false);

        setListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerGoodSearchComponent
                .builder()
                .appComponent(appComponent)
                .searchGoodModule(new SearchGoodModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showGoodsResults(List<SearchGood> goodsList, boolean onLastPage) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.refreshComplete(10);
        goodList.addAll(goodsList);
        adapterWrapper.notifyDataSetChanged();
    }

    public void loadData(boolean showLoadingView) {
        // With a non-empty keyword, it restarts at page 0 and tells the presenter whether the
        // dialog was shown. With an empty keyword, it clears the grid locally without a request.
        if (!StringUtils.isEmpty(((HomeSearchActivity) getActivity()).getSearchText())) {
            if (showLoadingView) showLoading();
            pageNum = 0;
            mPresenter.loadGoodSearchRefresh(showLoadingView, buildSearchParams());
        } else {
            pageNum = 0;
            goodList.clear();
            adapterWrapper.notifyDataSetChanged();
            recyclerView.refreshComplete(10);
        }
    }

    @Override
    public void showGoodsPage(boolean dismissLoadingWhenFinished, List<SearchGood> searchGoodList, boolean lastPage) {
        if (dismissLoadingWhenFinished) hideLoading();
        recyclerView.setLoadMoreEnabled(true);
        goodList.clear();
        goodList.addAll(searchGoodList);
        emptyView.setVisibility(goodList.size() == 0 ? View.VISIBLE : View.GONE);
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
    public void onAddToCartSuccess() {
        showMessage("商品正在购物车等你");
    }

    @Override
    protected void lazyLoadData() {
        loadData(true);
    }

    @Override
    public void hideLoading() {
        // The null check covers calls made before initData has created the dialog.
        if (loadingView != null)
            loadingView.dismiss();
    }

    /**
     * Increments before building the params, so the first load-more after a refresh requests page
     * 1.
     */
    public void loadNextPage() {
        pageNum++;
        mPresenter.loadGoodSearch(buildSearchParams());
    }
}
