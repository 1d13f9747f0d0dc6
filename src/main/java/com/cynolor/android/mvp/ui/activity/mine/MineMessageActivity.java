/*
 * Shows the signed-in user's own posts in a paged list with pull-to-refresh, and sends forward and
 * like actions to the presenter as JSON strings. A full reload resets pageNo, and its reply,
 * showMessagePage, replaces the contents of messageList. Load-more raises pageNo, and showMessages
 * appends its page. Forward and like replies are applied to the cached row by position instead of
 * reloading. The close button is wired through the @OnClick binding.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.MineMessageComponentImpl;
import com.cynolor.android.di.module.MineAddMessageModule;
import com.cynolor.android.mvp.contract.UserMessageContract;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.mvp.presenter.MineMessagePresenter;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.message.MessageAdapter;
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
 * 类功能:我的博文列表
 */
public class MineMessageActivity extends BaseActivity<MineMessagePresenter> implements UserMessageContract.View2 {

	protected LoadingView loadingView;
	private LRecyclerView recyclerView;
	private View emptyView;
	private LRecyclerViewAdapter recyclerAdapter;
	private MessageAdapter messageAdapter;
	private List<Message> messageList;
	/**
	 * Zero-based page index sent with each request; 0 after a full reload and raised before each
	 * load-more.
	 */
	private int pageNo = 0;

	/**
	 * fromAddComment only controls the loading dialog: it is shown here and hidden in
	 * showMessagePage when the reply carries the same flag.
	 */
	private void loadMessages(boolean fromAddComment) {
		if (fromAddComment) {
			showLoading();
		}
		pageNo = 0;
		mPresenter.reloadMessages(fromAddComment, buildRequestParams());
	}

	private void setListeners() {
		// Tapping the empty placeholder retries with the dialog shown.
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				loadMessages(true);
			}
		});
		// Pull-to-refresh reloads page 0 without the dialog; reaching the end of the list requests
		// the next page.
		recyclerView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadMessages(false);
			}
		});
		recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				loadMore();
			}
		});
		messageAdapter.setListener(new MessageAdapter.OnMessageClickListener() {
			@Override
			public void onActionClick(int opCode, int position) {
				// All action buttons need a login; guests go to the code login screen.
				if (!UserSession.getInstance(getActivity()).isLogin()) {
					startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
					return;
				}
				Message message = messageList.get(position);
				switch (opCode) {

					case 1: {
						// Forward is refused locally once the forward flag is positive; otherwise
						// the row position goes with the request, so showUnreadCount can patch
						// that row.
						if (message.getIsTranspondnum() > 0) {
							showMessage("您已经转发过此博文");
						} else {
							JsonObject requestJson = new JsonObject();
							requestJson.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
							requestJson.addProperty("messageId", message.getMessagesId());
							mPresenter.transpondMessage(requestJson.toString(), position);
						}
						break;
					}

					// 新添加评论
					case 2: {
						// Opens the detail screen in add-comment mode with the post as JSON;
						// request code 2000 is checked in onActivityResult.
						Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
						intent.putExtra("addCommon", true);
						intent.putExtra("detail", new Gson().toJson(messageList.get(position)));
						startActivityForResult(intent, 2000);
						break;
					}
					case 3: { // 点赞
						JsonObject requestJson = new JsonObject();
						requestJson.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
						requestJson.addProperty("messageId", message.getMessagesId());
						// count carries the requested new state: 0 to unlike a post whose isLike
						// is 1, and 1 in every other case, including the -1 that showLikeCount
						// stores after an unlike.
						requestJson.addProperty("count", message.getIsLike() == 1 ? 0 : 1);
						mPresenter.likeMessage(position, requestJson.toString());
						break;
					}
					case 4: { // 自己的，不能操作
						showMessage("这是你自己发布的博文哦");
					}

				}
			}
		});
		// Row taps open the detail screen without the add-comment flag and without waiting for a
		// result; no login check is made here.
		recyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
				intent.putExtra("detail", new Gson().toJson(messageList.get(position)));
				startActivity(intent);
			}
		});
	}

	private void loadMore() {
		// With page 0 shown, the first load-more asks for pageNo 1.
		pageNo++;
		mPresenter.loadMessages(buildRequestParams());
	}

	/**
	 * Paging body: userId, the current pageNo and a fixed size of 10, which also matches the value
	 * passed to refreshComplete.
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
		return R.layout.mine_message_layout;
	}

	@Override
	public void onRefreshComplete() {
		recyclerView.refreshComplete(10);
	}

	@Override
	public void showUnreadCount(int position) {
		// Forward succeeded for this row: setting the flag to 1 blocks a second forward tap, and
		// the forward total rises by one. The set call stores the same object back.
		showMessage("转发成功");
		Message message = messageList.get(position);
		message.setIsTranspondnum(1);
		message.setMessagesTranspondnum(message.getMessagesTranspondnum() + 1);
		messageList.set(position, message);
		messageAdapter.notifyItemChanged(position);
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		MineMessageComponentImpl
				.builder()
				.appComponent(appComponent)
				.mineAddMessageModule(new MineAddMessageModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void showMessages(List<Message> messages, boolean canLoadMore) {
		recyclerView.setLoadMoreEnabled(canLoadMore);
		recyclerView.refreshComplete(10);
		messageList.addAll(messages);
		recyclerAdapter.notifyDataSetChanged();
	}

	@Override
	public void showMessagePage(boolean fromAddComment, List<Message> messages, boolean canLoadMore) {
		if (fromAddComment) {
			hideLoading();
		}
		recyclerView.setLoadMoreEnabled(canLoadMore);
		messageList.clear();
		messageList.addAll(messages);
		emptyView.setVisibility(messageList.size() == 0 ? View.VISIBLE : View.GONE);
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

	public Activity getActivity() {
		return this;
	}

	@Override
	public void showLikeCount(int position) {
		Message message = messageList.get(position);
		int likeCount = message.getMessagesAgreenum();
		if (message.getIsLike() == 1) {
			message.setIsLike(-1);
			message.setMessagesAgreenum(likeCount - 1);
		} else {
			message.setIsLike(1);
			message.setMessagesAgreenum(likeCount + 1);
		}
		messageList.set(position, message);
		messageAdapter.notifyItemChanged(position);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		recyclerView = findViewById(R.id.recyclerView);
		emptyView = findViewById(R.id.empty_view);
		// Stays visible until the first reply decides.
		emptyView.setVisibility(View.VISIBLE);
		loadingView = new LoadingView.Builder(getActivity()).build();
		messageList = new ArrayList<>();
		messageAdapter = new MessageAdapter(getActivity(), messageList, R.layout.social_all_info_item);
		recyclerAdapter = new LRecyclerViewAdapter(messageAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(recyclerAdapter);
		recyclerView.setRefreshProgressStyle(0);
		recyclerView.setLoadingMoreProgressStyle(0);
		recyclerView.setPullRefreshEnabled(true);
		// Load-more stays off until a reply says more pages exist.
		recyclerView.setLoadMoreEnabled(false);
		// Runs after the adapters exist, since the listeners attach to them.
		setListeners();
	}

	@Override
	public void hideLoading() {
		if (loadingView != null) {
			loadingView.dismiss();
		}
	}

	/**
	 * Called by the close button's click binding.
	 */
	public void finishActivity() {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result of 200 for request 2000 asks the list to refresh; other results are ignored.
		if (requestCode == 2000 && resultCode == 200) { //更新列表
			recyclerView.refresh();
		}
	}

	@OnClick({R.id.close_layout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.close_layout:
				finishActivity();
				break;

		}
	}

	@Override
	protected void onResume() {
		// Reloads page 0 with the dialog on every resume, including the first start, which also
		// drops any pages added by load-more.
		super.onResume();
		loadMessages(true);
	}
}
