/*
 * Shows the comments for the good whose id arrives in the goodId extra, as a paged list with
 * pull-to-refresh and load-more. refreshComments and loadMoreComments set pageNum and send the
 * JSON from buildRequestParams to the presenter. The presenter replies through showComments, which
 * replaces the list, or showMoreComments, which appends to it. Both replies end the refresh
 * indicator and turn load-more on or off from their isClearAll flag. initData builds the list and
 * adapter, then its refresh call loads the first page.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerGoodCommentComponent;
import com.cynolor.android.di.module.GoodCommentModule;
import com.cynolor.android.mvp.contract.GoodCommentsContract;
import com.cynolor.android.mvp.model.entity.goods.GoodsComments;
import com.cynolor.android.mvp.presenter.GoodCommentPresenter;
import com.cynolor.android.mvp.ui.adapter.GoodsCommentAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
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

public class GoodCommentActivity extends BaseActivity<GoodCommentPresenter> implements GoodCommentsContract.View2 {

  @BindView(R.id.recycler_view) LRecyclerView recyclerView;

  LRecyclerViewAdapter adapter;
  List<GoodsComments> comments;
  protected LoadingView loadingView;

  String goodId = "";
  /**
   * One-based page number; it is 0 only until the first refresh sets it to 1.
   */
  int pageNum = 0;

  private void refreshComments() {
    // Resets to the first page; load-more then moves forward from here one page at a time.
    pageNum = 1;
    mPresenter.refreshComments(buildRequestParams());
  }

  private void loadMoreComments() {
    pageNum++;
    mPresenter.loadMoreComments(buildRequestParams());
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.acticity_good_comment_layout;
  }

  /**
   * The query holds the session's user id, the good id, and two counts derived from pageNum at ten
   * per page. For page 1, size is 10 and number is 0; for page 3, size is 30 and number is 20.
   */
  public String buildRequestParams() {
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
    jsonObject.addProperty("commodityId", goodId);
    jsonObject.addProperty("size", Integer.valueOf(pageNum * 10));
    jsonObject.addProperty("number", Integer.valueOf((pageNum - 1) * 10));
    return jsonObject.toString();
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerGoodCommentComponent.builder()
        .appComponent(appComponent)
        .goodCommentModule(new GoodCommentModule(this))
        .build()
        .inject(this);
  }

  @Override public void showComments(List<GoodsComments> list, boolean isClearAll) {
    // isClearAll from the presenter switches load-more on or off for the rest of the list.
    recyclerView.setLoadMoreEnabled(isClearAll);
    recyclerView.refreshComplete(10);
    // Cleared before adding so that a refresh replaces the comments rather than extending them.
    comments.clear();
    comments.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override public void showLoading() {
    loadingView.getBuilder().loadText("搜索中...");
    loadingView.show();
  }

  @Override public void showMessage(@NonNull String message) {
    Toasty.normal(this, message).show();
  }

  @OnClick(R.id.close_layout) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.close_layout:
        finish();
        break;
      default:
        break;
    }
  }

  public Activity getActivity() {
    return this;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    loadingView = new LoadingView.Builder(this).build();
    comments = new ArrayList<>();
    // A missing extra leaves goodId null, which Gson writes as a JSON null in the query.
    goodId = getIntent().getStringExtra("goodId");
    GoodsCommentAdapter commentAdapter = new GoodsCommentAdapter(getActivity(), comments, R.layout.adapter_good_comment_item);
    adapter = new LRecyclerViewAdapter(commentAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 1.0F, R.color.m_line_color));
    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshProgressStyle(0);
    recyclerView.setLoadingMoreProgressStyle(0);
    recyclerView.setPullRefreshEnabled(true);
    recyclerView.setLoadMoreEnabled(false);

    recyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        refreshComments();
      }
    });

    recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        loadMoreComments();
      }
    });

    // Starts a pull refresh, which fires the refresh listener and loads page 1.
    recyclerView.refresh();
  }

  @Override public void showMoreComments(List<GoodsComments> list, boolean isClearAll) {
    recyclerView.setLoadMoreEnabled(isClearAll);
    recyclerView.refreshComplete(10);
    // Appended after the existing comments, so earlier pages stay visible.
    comments.addAll(list);
    adapter.notifyDataSetChanged();
  }

  @Override public void hideLoading() {
    // The null check covers calls made before initData has built the loading view.
    if (loadingView != null) {
      loadingView.dismiss();
    }
  }
}
