/*
 * Shows a paged list of message posts for the logged-in user's userId, with repost, comment and
 * like actions on each row. Reloads reset pageNo to 0 and load-more increments it, and both build
 * their request with buildParams. showMessagePage replaces the contents of messages, showMessages
 * appends to them, and messageAdapter reads that same list. Instead of a server reload after a
 * repost or like, showUnreadCount and showLikeCount patch a single row by its position.
 */
package com.cynolor.android.mvp.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerMineTranspondMessageComponent;
import com.cynolor.android.di.module.MineTranspondMessageModule;
import com.cynolor.android.mvp.contract.MessageDetailContract;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.mvp.presenter.MineTranspondMessagePresenter;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.MessageAdapter2;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class MineTranspondMessageFragment extends BaseFragment<MineTranspondMessagePresenter> implements MessageDetailContract.View2 {

    /**
     * Created in initData; hideLoading skips the dismiss while it is still null.
     */
    protected LoadingView loadingView;
    private View rootView;
    private View emptyView;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private MessageAdapter2 messageAdapter;
    /**
     * The same list instance given to messageAdapter; it is only cleared and refilled, never
     * replaced.
     */
    private List<Message> messages;

    /**
     * Zero-based page index: reset to 0 by loadData and raised by one per loadMore.
     */
    private int pageNo = 0;

    /**
     * When display is true, the loading dialog is shown here and hidden again in showMessagePage.
     * Pull-to-refresh passes false so no dialog appears over its own indicator.
     */
    private void loadData(boolean display) {
        if (display) showLoading();
        pageNo = 0; // 初始化pageno
        mPresenter.refreshMessageList(display, buildParams());
    }


    /**
     * Relies on initData having created the views and adapters these listeners are attached to.
     */
    private void initListeners() {
        emptyView.setOnClickListener(view -> {
            loadData(true);
        });
        recyclerView.setOnRefreshListener(() -> {
            loadData(false);
        });

        recyclerView.setOnLoadMoreListener(() -> {
            loadMore();
        });
        // Action codes are 1 repost, 2 comment and 3 like; any other value does nothing.
        // Logged-out users go to the login screen first.
        messageAdapter.setListener((action, position) -> {
            if (!UserSession.get(getActivity()).isLogin()) {
                startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                return;
            }

            Message message = messages.get(position);
            switch (action) {
                // 转发
                case 1:
                    // A repost count above 0 stops the request with a notice instead.
                    if (message.getIsTranspondnum() > 0) {
                        showMessage("您已经转发过此博文");
                        return;
                    }

                    JsonObject transpondJson = new JsonObject();
                    transpondJson.addProperty("userId", UserSession.get(getActivity()).getUserId());
                    transpondJson.addProperty("messageId", message.getMessagesId());

                    // Carries the row position so showUnreadCount can update the same row.
                    mPresenter.transpondMessage7(transpondJson.toString(), position);
                    break;
                // 评论
                case 2:
                    Intent intent2 = new Intent(getActivity(), MessageDetailActivity.class);
                    intent2.putExtra("addCommon", true);
                    intent2.putExtra("detail", new Gson().toJson(messages.get(position)));
                    // Started without a result code, so returning from here changes no row until
                    // the reload in onResume.
                    startActivity(intent2);
                    break;
                // 点赞
                case 3:
                    JsonObject countJson = new JsonObject();
                    countJson.addProperty("userId", UserSession.get(getActivity()).getUserId());
                    countJson.addProperty("messageId", message.getMessagesId());
                    // Sends 0 to unlike when isLike is 1, otherwise 1. For example, isLike -1
                    // sends 1.
                    countJson.addProperty("count", message.getIsLike() == 1 ? 0 : 1);

                    mPresenter.likeMessage7(position, countJson.toString());
                    break;
            }
        });

        lRecyclerViewAdapter.setOnItemClickListener((OnItemClickListener) (view, position) -> {
            Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
            intent.putExtra("detail", new Gson().toJson(messages.get(position)));
            // Request code 2000 is the one onActivityResult handles; no position extra is put
            // here.
            startActivityForResult(intent, 2000);
        });
    }

    /**
     * Raises the page before building params so the request asks for the following page.
     */
    private void loadMore() {
        ++pageNo;
        mPresenter.loadMessageList(buildParams());
    }

    /**
     * For example, after two load-mores it yields {"userId":…,"pageNo":2,"size":10}.
     */
    private String buildParams() {
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.get(getActivity()).getUserId());
        params.addProperty("pageNo", pageNo);
        params.addProperty("size", 10);
        return params.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.social_all_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    /**
     * Used here as the repost-success handler. It marks the row as reposted (1) and adds one to
     * its repost count, e.g. 3 becomes 4, so a second tap hits the count-above-0 check.
     */
    @Override
    public void showUnreadCount(int position) {
        showMessage("转发成功");

        Message message = messages.get(position);
        message.setIsTranspondnum(1);
        message.setMessagesTranspondnum(message.getMessagesTranspondnum() + 1);
        messages.set(position, message);
        messageAdapter.notifyItemChanged(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // Visible until data arrives; a tap on it triggers loadData(true).
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();

        messages = new ArrayList<>();
        messageAdapter = new MessageAdapter2(getActivity(), messages, R.layout.social_all_info_item);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Enabled later from hasMore in each reply.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineTranspondMessageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mineTranspondMessageModule(new MineTranspondMessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessages(List<Message> entities, boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        recyclerView.refreshComplete(10);
        messages.addAll(entities);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessagePage(boolean display, List<Message> entities, boolean hasMore) {
        if (display) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        messages.clear();
        messages.addAll(entities);
        // Shown only when the new page is empty.
        emptyView.setVisibility(messages.size() == 0 ? View.VISIBLE : View.GONE);
        lRecyclerViewAdapter.notifyDataSetChanged();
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
    public void showLikeCount(int position) {

        Message message = messages.get(position);
        int likeCount = message.getMessagesAgreenum();

        if (message.getIsLike() == 1) {
            message.setIsLike(-1);
            --likeCount;
        } else {
            message.setIsLike(1);
            ++likeCount;
        }
        message.setMessagesAgreenum(likeCount);
        messages.set(position, message);
        messageAdapter.notifyItemChanged(position);
    }


    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 更新博文
        if (requestCode == 2000 && resultCode == 200) {
            // 更新对应条目
            int index = data.getIntExtra("position", -1);
            // The -1 default means no position came back, and the list is left unchanged;
            // otherwise that row is replaced by the returned entity.
            if (index != -1) {
                Message entity = (Message) data.getSerializableExtra("entity");
                messages.set(index, entity);
                messageAdapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }
}
