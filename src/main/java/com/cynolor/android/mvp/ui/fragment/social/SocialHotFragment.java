/*
 * Lazily loaded fragment listing the hot message feed in a pull-to-refresh list paged by page
 * number. A refresh resets pageNo to 0 and a load-more increments it; showMessagePage replaces the
 * list with a page, and showMessages appends one. Row actions and row taps need a logged-in
 * session, otherwise the login screen opens. Forward and like requests go to the presenter, and
 * their result callbacks update the affected row's counters locally. Detail screens are started
 * from the parent fragment, and onActivityResult patches or reloads the list when a result comes
 * back with code 200.
 */
package com.cynolor.android.mvp.ui.fragment.social;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.SocialHotComponent;
import com.cynolor.android.di.module.SocialHotModule;
import com.cynolor.android.mvp.contract.MessageFeedContract;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.mvp.presenter.SocialHotPresenter;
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
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMShareAPI;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class SocialHotFragment extends BaseLazyLoadFragment<SocialHotPresenter>
        implements MessageFeedContract.View2 {

    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter lRecyclerAdapter;
    private MessageAdapter socialAdapter;
    /**
     * The same list object handed to MessageAdapter. It is updated in place and never reassigned,
     * so adapter notifications reflect it.
     */
    private List<Message> messages;
    private View rootView;
    private int pageNo = 0;     // 热门按热度排序，按页码分页
    /**
     * Always starts from page 0 and passes the flag on to the presenter unchanged. Pull-to-refresh
     * passes false and the empty view passes true.
     */
    private void requestMessages(boolean showProgressDialog) {
        pageNo = 0;
        mPresenter.loadMoreMessages(showProgressDialog, buildParams());
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestMessages(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMessages(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        socialAdapter.setListener(new MessageAdapter.OnMessageClickListener() {
            @Override
            public void onActionClick(int action, int position) {
                // Checked before messages is read, so a logged-out tap never touches the row.
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                Message entity = messages.get(position);
                switch (action) {
                    case 1:
                        // A positive isTranspondnum means the message was already forwarded, so no
                        // request is sent. showUnreadCount applies a successful forward to the row
                        // at the same position.
                        if(entity.getIsTranspondnum()>0){
                            showMessage("您已经转发过此博文");
                        }else{
                            JsonObject jsonObject1 = new JsonObject();
                            jsonObject1.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                            jsonObject1.addProperty("messageId", entity.getMessagesId());
                            mPresenter.transpondMessage12(jsonObject1.toString(), position);
                        }
                        break;

                    case 2:
                        // Opens the detail with addCommon set and request code 2000, with the
                        // message sent as Gson JSON. It is started through getParentFragment(), so
                        // this fragment must be nested in a parent fragment, and that parent is
                        // the one the result goes to.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MessageDetailActivity.class);
                        intent.putExtra("addCommon", true);
                        intent.putExtra("detail", new Gson().toJson(messages.get(position)));
                        intent.putExtra("position", position);
                        getParentFragment().startActivityForResult(intent, 2000);
                        break;

                    case 3:
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject.addProperty("messageId", entity.getMessagesId());
                        // count is the change to send: -1 when the message is already liked
                        // (isLike 1), otherwise +1. showLikeCount flips the same state locally.
                        jsonObject.addProperty("count", entity.getIsLike()==1?-1:1);
                        mPresenter.likeMessage12(position, jsonObject.toString());
                        break;

                    case 4:
                        showMessage("这是你自己发布的博文哦");
                        break;
                }
            }
        });
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row taps open the detail with request code 3000 and without addCommon.
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageDetailActivity.class);
                    intent.putExtra("detail", new Gson().toJson(messages.get(position)));
                    intent.putExtra("position", position);
                    getParentFragment().startActivityForResult(intent, 3000);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    /**
     * After a reload, the first load-more asks for pageNo 1.
     */
    private void loadMore() {
        pageNo++;
        mPresenter.loadMessageList(buildParams());
    }

    /**
     * Example: the third page carries pageNo 2 and size 10 with the session's user id. No status
     * or sort field is sent.
     */
    private String buildParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("size", 10);
        return jsonObject.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // Kept in rootView because initData looks up the list and the empty view through it.
        rootView = inflater.inflate(R.layout.social_all_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        // The 10 here is the same page size that buildParams sends.
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showUnreadCount(int position) {
        showMessage("转发成功");
        Message bean = messages.get(position);
        bean.setIsTranspondnum(1);
        int count = bean.getMessagesTranspondnum();
        bean.setMessagesTranspondnum(count + 1);
        messages.set(position, bean);
        socialAdapter.notifyItemChanged(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // Stays visible until a page arrives and showMessagePage sets it from the list size.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();
        messages = new ArrayList<>();
        socialAdapter = new MessageAdapter(getActivity(), messages, R.layout.social_all_info_item);
        lRecyclerAdapter = new LRecyclerViewAdapter(socialAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
        // Called last, after the views, the adapter and the listeners are in place.
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SocialHotComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new SocialHotModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessages(List<Message> messages, boolean isEnd) {
        // Appends the page and sets load-more from isEnd as given; refreshComplete ends a running
        // pull-to-refresh.
        recyclerView.setLoadMoreEnabled(isEnd);
        recyclerView.refreshComplete(10);
        this.messages.addAll(messages);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessagePage(boolean isRefresh, List<Message> messages, boolean isEnd) {
        recyclerView.setLoadMoreEnabled(isEnd);
        this.messages.clear();
        this.messages.addAll(messages);
        emptyView.setVisibility(this.messages.size() == 0 ? View.VISIBLE : View.GONE);
        lRecyclerAdapter.notifyDataSetChanged();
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
        Message bean = messages.get(position);
        int count = bean.getMessagesAgreenum();
        if(bean.getIsLike()==1){
            bean.setIsLike(-1);
            count--;
        }else{
            bean.setIsLike(1);
            count++;
        }
        bean.setMessagesAgreenum(count);
        messages.set(position, bean);
        socialAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.dismiss();
    }

    @Override
    protected void lazyLoadData() {
        // Loads the first page through the refresh listener, so the refresh header shows rather
        // than the loading dialog.
        recyclerView.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is this app's own result code, not Activity.RESULT_OK. For 2000, the row at the
        // returned position is replaced by the Serializable entity, and a missing position extra
        // reads as -1 and is ignored. For 4000, the whole list reloads.
        if (resultCode == 200) {
            if (requestCode == 2000) {
                int position = data.getIntExtra("position", -1);
                if (position != -1) {
                    Message bean = (Message) data.getSerializableExtra("entity");
                    messages.set(position, bean);
                    socialAdapter.notifyItemChanged(position);
                }
            } else if (requestCode == 4000) {
                recyclerView.refresh();
            }
        }
        // Runs for every result, so UMShareAPI sees it whatever the code.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
