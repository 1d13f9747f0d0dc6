/*
 * Shows the signed-in user's own questions in a paged list with pull-to-refresh, and sends forward
 * and like actions to the presenter as JSON request strings. A full reload resets pageNo to 0, and
 * its reply arrives in showAskPage, which replaces the contents of askList. Load-more raises
 * pageNo, and its reply arrives in showAsks, which appends to the list. askList is the one list
 * that the adapters are built on, so it is changed in place and then notified. Forward and like
 * replies come back by row position and patch the cached entity instead of reloading.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolor.android.R;
import com.cynolor.android.di.component.MineAskComponentImpl;
import com.cynolor.android.di.module.MineAskModule;
import com.cynolor.android.mvp.contract.AskFeedContract;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.presenter.MineAskPresenter;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.message.QuestionAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 类功能: 我的提问列表
 */
public class MineAskActivity extends BaseActivity<MineAskPresenter> implements AskFeedContract.View2 {

	protected LoadingView loadingView;
	/**
	 * Zero-based page index sent in every request; set back to 0 on each full reload and raised by
	 * one before each load-more request.
	 */
	private int pageNo = 0;
	private LinearLayout closeLayout;
	private LRecyclerView recyclerView;
	private View emptyView;
	private LRecyclerViewAdapter recyclerAdapter;
	private QuestionAdapter askAdapter;
	/**
	 * Backing list given to QuestionAdapter in initData; the positions passed to the click
	 * callbacks index straight into it.
	 */
	private List<AskEntity> askList;

	/**
	 * fromAddComment only decides whether the blocking loading dialog is shown here; it is passed
	 * on to the presenter, and showAskPage gets a flag of the same name that decides whether to
	 * hide the dialog again.
	 */
	private void loadAsks(boolean fromAddComment) {
		if (fromAddComment) {
			showLoading();
		}
		// Reset before the params are built, so a full reload always asks for the first page.
		pageNo = 0;
		mPresenter.refreshMessages(fromAddComment, buildRequestParams());
	}

	private void setListeners() {
		// Tapping the empty placeholder retries a full load with the loading dialog shown.
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadAsks(true);
			}
		});
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		// Pull-to-refresh reloads page 0 without the loading dialog; reaching the end of the list
		// requests the next page.
		recyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadAsks(false);
			}
		});
		recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		askAdapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
			@Override
			public void onActionClick(int opCode, int position) {
				// Every action button needs a login; a guest is sent to the code login screen and
				// the action is dropped.
				if (!UserSession.getInstance(getActivity()).isLogin()) {
					startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
					return;
				}
				AskEntity askEntity = askList.get(position);
				switch (opCode) {

					// Forward is refused locally once the entity's forward flag is above 0;
					// otherwise the row position goes with the request, so showUnreadCount can
					// patch that row.
					case 1: {
						if (askEntity.getIsTranspondnum() > 0) {
							showMessage("您已经转发过这个问答");
						} else {
							JsonObject requestJson = new JsonObject();
							requestJson.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
							requestJson.addProperty("questionsId", askEntity.getQuestionsId());
							mPresenter.transpondMessageAt(requestJson.toString(), position);
						}
						break;
					}

					// 新添加评论
					case 2: {
						// Opens the detail screen in add-comment mode with the entity serialised
						// to JSON; request code 2000 is matched in onActivityResult.
						Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
						intent.putExtra("addCommon", true);
						intent.putExtra("detail", new Gson().toJson(askList.get(position)));
						startActivityForResult(intent, 2000);
						break;
					}
					case 3: { // 点赞
						JsonObject requestJson = new JsonObject();
						requestJson.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
						requestJson.addProperty("questionsId", askEntity.getQuestionsId());
						// count carries the requested new state: 0 to unlike an item whose isLike
						// is 1, and 1 in every other case.
						requestJson.addProperty("count", askEntity.getIsLike() == 1 ? 0 : 1);
						mPresenter.likeMessageAt(position, requestJson.toString());
						break;
					}
					case 4: { // 自己的，不能操作
						showMessage("这是你自己发布的提问哦");
					}

				}
			}
		});
		// Tapping the row body opens the detail screen without the addCommon extra and expects no
		// result; unlike the action buttons, it makes no login check.
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
				intent.putExtra("detail", new Gson().toJson(askList.get(position)));
				startActivity(intent);
			}
		});
	}

	private void loadMore() {
		// Raised before the request, so with page 0 shown the first load-more asks for pageNo 1.
		pageNo++;
		mPresenter.loadMessages(buildRequestParams());
	}

	/**
	 * Builds the paging body from the user id, the current pageNo and a fixed size of 10.
	 */
	private String buildRequestParams() {
		JsonObject object = new JsonObject();
		object.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
		object.addProperty("pageNo", pageNo);
		object.addProperty("size", 10);
		return object.toString();
	}


	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.mine_ask_activity_layout;
	}

	@Override
	public void onRefreshComplete() {
		// Ends the refresh state; 10 matches the size sent in every request.
		recyclerView.refreshComplete(10);
	}

	/**
	 * Applies a like toggle locally: an item with isLike 1 and 5 agrees becomes isLike 0 with 4,
	 * and any other item becomes isLike 1 with 6. Only that row is redrawn.
	 */
	@Override
	public void showLikeCount(int position) {
		AskEntity askEntity = askList.get(position);
		int count = askEntity.getQuestionsAgreenum();
		if (askEntity.getIsLike() == 1) {
			askEntity.setIsLike(0);
			count--;
		} else {
			askEntity.setIsLike(1);
			count++;
		}
		askEntity.setQuestionsAgreenum(count);
		askAdapter.notifyItemChanged(position);
	}

	@Override
	public void showUnreadCount(int count) {
		// 转发成功：count 是转发的那一行
		showMessage("转发成功");
		// The int is the row position given to transpondMessageAt; setting the flag to 1 makes the
		// next forward tap on this row be refused in the click handler, and the shown forward
		// total rises by one.
		AskEntity askEntity = askList.get(count);
		askEntity.setIsTranspondnum(1);
		askEntity.setQuestionsTranspondnum(askEntity.getQuestionsTranspondnum() + 1);
		askAdapter.notifyItemChanged(count);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds the component with a module that holds this view, and injection fills mPresenter,
		// through which every load and action call goes.
		MineAskComponentImpl
				.builder()
				.appComponent(appComponent)
				.mineAskModule(new MineAskModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showAsks(List<AskEntity> answers, boolean canLoadMore) {
		recyclerView.setLoadMoreEnabled(canLoadMore);
		recyclerView.refreshComplete(10);
		askList.addAll(answers);
		recyclerAdapter.notifyDataSetChanged();
	}

	@Override
	public void showAskPage(boolean fromAddComment, List<AskEntity> answers, boolean canLoadMore) {
		if (fromAddComment) {
			hideLoading();
		}
		recyclerView.setLoadMoreEnabled(canLoadMore);
		askList.clear();
		askList.addAll(answers);
		emptyView.setVisibility(askList.size() == 0 ? View.VISIBLE : View.GONE);
		recyclerAdapter.notifyDataSetChanged();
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

	/**
	 * Returns this activity, so the listener code can get the context through one call.
	 */
	public Activity getActivity() {
		return this;
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		closeLayout = findViewById(R.id.close_layout);
		recyclerView = findViewById(R.id.recyclerView);
		emptyView = findViewById(R.id.empty_view);
		// Stays visible until the first page reply decides.
		emptyView.setVisibility(View.VISIBLE);
		loadingView = new LoadingView.Builder(getActivity()).build();
		askList = new ArrayList<>();
		askAdapter = new QuestionAdapter(getActivity(), askList, R.layout.social_ask_info_item);
		recyclerAdapter = new LRecyclerViewAdapter(askAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(recyclerAdapter);
		recyclerView.setRefreshProgressStyle(0);
		recyclerView.setLoadingMoreProgressStyle(0);
		recyclerView.setPullRefreshEnabled(true);
		// Load-more stays off until a page reply says more pages exist.
		recyclerView.setLoadMoreEnabled(false);
		// Must run after the views and both adapters are set, because the listeners are attached
		// to them directly.
		setListeners();
	}

	@Override
	public void hideLoading() {
		if (loadingView != null) {
			loadingView.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 200 for request 2000 asks the list to refresh; other results are ignored.
		if (requestCode == 2000 && resultCode == 200) { //更新列表
			recyclerView.refresh();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadAsks(true);
	}
}
