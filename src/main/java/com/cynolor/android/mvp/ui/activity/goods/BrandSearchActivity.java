/*
 * Shows a two-column, paged grid of goods for the category passed in the class1, class2 and class3
 * extras, with pull-to-refresh, load-more and add-to-cart. requestGoods and loadMoreGoods set
 * pageNum and hand a JSON query from buildRequestParams to the presenter. The presenter answers
 * through showSearchPage, which replaces the list, or showSearchResults, which appends to it. The
 * adapter and the click handlers share the goods list, so positions index it directly. initData
 * must finish before any request, since it creates the list, adapter and loading view, and its
 * final refresh call loads the first page.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerBrandSearchComponent;
import com.cynolor.android.di.module.SearchBrandModule;
import com.cynolor.android.mvp.contract.SearchBrandContract;
import com.cynolor.android.mvp.model.entity.SearchGood;
import com.cynolor.android.mvp.presenter.SearchBrandPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.SearchGoodAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class BrandSearchActivity extends BaseActivity<SearchBrandPresenter>
    implements SearchBrandContract.View2 {
  @BindView(R.id.title_tv)
  TextView titleTv;

  @BindView(R.id.empty_view)
  View mEmptyView;

  @BindView(R.id.recyclerView)
  LRecyclerView recyclerView;

  protected LoadingView loadingView;
  LRecyclerViewAdapter adapter;
  SearchGoodAdapter goodsAdapter;
  List<SearchGood> goods;
  String class1 = "";
  String class2 = "";
  String class3 = "";
  /**
   * Zero-based page index sent as pagenum; it is reset to 0 for a fresh search and increased by
   * one per load-more.
   */
  int pageNum = 0;

  /**
   * Starts over from the first page. isShow decides whether the loading dialog is shown now, and
   * it is passed on so showSearchPage knows to dismiss it.
   */
  private void requestGoods(boolean isShow) {
    if (isShow) {
      showLoading();
    }
    pageNum = 0;
    mPresenter.searchGoods(isShow, buildRequestParams());
  }

  private void loadMoreGoods() {
    // Incremented before the request, so after a first page at 0 the next load-more asks for page
    // 1.
    pageNum++;
    mPresenter.searchMoreGoods(buildRequestParams());
  }

  /**
   * Builds the search query as JSON: the three category strings, ten items per page, the current
   * page, and a sort by price ascending. A null category from a missing extra is written by Gson
   * as a JSON null.
   */
  private String buildRequestParams() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("class1", class1);
    jsonObject.addProperty("class2", class2);
    jsonObject.addProperty("class3", class3);
    jsonObject.addProperty("pagesize", 10);
    jsonObject.addProperty("pagenum", Integer.valueOf(pageNum));
    jsonObject.addProperty("rules", "price");
    jsonObject.addProperty("orderby", "ASC");
    return jsonObject.toString();
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.search_brand_layout;
  }

  @Override
  public void onLoadFinished() {
    recyclerView.refreshComplete(10);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerBrandSearchComponent.builder()
        .appComponent(appComponent)
        .searchBrandModule(new SearchBrandModule(this))
        .build()
        .inject(this);
  }

  @Override
  public void showSearchResults(List<SearchGood> list, boolean hasMore) {
    // Handles a load-more page: it ends the loading footer and appends the new items after those
    // already shown.
    recyclerView.setLoadMoreEnabled(true);
    recyclerView.refreshComplete(10);
    goods.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showSearchPage(boolean isShow, List<SearchGood> list, boolean hasMore) {
    if (isShow) {
      hideLoading();
    }
    recyclerView.setLoadMoreEnabled(true);
    // Cleared before adding so that a refresh replaces the grid rather than extending it; the
    // empty view then shows whether this first page had any goods.
    goods.clear();
    goods.addAll(list);
    mEmptyView.setVisibility(goods.size() == 0 ? View.VISIBLE : View.GONE);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showLoading() {
    loadingView.getBuilder().loadText("搜索中...");
    loadingView.show();
  }

  @Override
  public void showMessage(@NonNull String message) {
    Toasty.normal(this, message).show();
  }

  @Override
  public void onAddToCartSuccess() {
    showMessage("商品正在购物车等你");
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    mEmptyView.setVisibility(View.VISIBLE);
    loadingView = new LoadingView.Builder(this).build();
    goods = new ArrayList<>();
    class1 = getIntent().getStringExtra("class1");
    class2 = getIntent().getStringExtra("class2");
    class3 = getIntent().getStringExtra("class3");
    titleTv.setText(class3);
    goodsAdapter = new SearchGoodAdapter(getActivity(), goods, R.layout.search_brand_good_item_layout);
    adapter = new LRecyclerViewAdapter(goodsAdapter);
    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(SpacesItemDecoration.newInstance(ScreenUtils.dpToPx(this, 15.0F),
        ScreenUtils.dpToPx(this, 15.0F), layoutManager.getSpanCount(), Color.WHITE));
    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshProgressStyle(0);
    recyclerView.setLoadingMoreProgressStyle(0);
    recyclerView.setPullRefreshEnabled(true);
    recyclerView.setLoadMoreEnabled(false);
    goodsAdapter.setGoodClickListener(new SearchGoodAdapter.GoodClickListener() {
      @Override
      public void onGoodClick(int position) {
        // Adding to the cart needs a logged-in user; otherwise the login screen opens and nothing
        // is sent. The request carries a quantity of 1 and the good's id, first picture, name,
        // price and dealer.
        if (UserSession.getInstance(getActivity()).isLoggedIn()) {
          JsonObject jsonObject = new JsonObject();
          jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
          jsonObject.addProperty("commodityId", goods.get(position).getId());
          jsonObject.addProperty("commodity_mount", 1);
          jsonObject.addProperty("commodity_url", goods.get(position).getPicture_1());
          jsonObject.addProperty("commodity_title", goods.get(position).getName());
          jsonObject.addProperty("commodity_price", goods.get(position).getPrice());
          jsonObject.addProperty("dealer", goods.get(position).getDealer());
          mPresenter.addGoodToCar4(jsonObject.toString());
        } else {
          startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
        }
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The detail screen receives only the good's id, under detailId.
        Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
        intent.putExtra("detailId", goods.get(position).getId());
        startActivity(intent);
      }
    });

    recyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        requestGoods(false);
      }
    });

    recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        loadMoreGoods();
      }
    });

    // Starts a pull refresh, which fires the listener above and requests the first page without
    // the loading dialog.
    recyclerView.refresh();
  }

  @Override
  public void hideLoading() {
    // The null check covers calls that arrive before initData builds the loading view.
    if (loadingView != null) {
      loadingView.dismiss();
    }
  }

  public Activity getActivity() {
    return this;
  }

  @OnClick({R.id.search_close_layout, R.id.empty_view})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.search_close_layout:
        finish();
        break;
      case R.id.empty_view:
        // A tap on the empty view retries the first page with the loading dialog shown.
        requestGoods(true);
        break;
      default:
        break;
    }
  }
}
