/*
 * Shows a periodical's comments in a pull-to-refresh list and turns taps on them into presenter
 * calls or into other screens. The refresh and load-more listeners call requestComments or
 * loadMore, and both send the JSON from buildRequestParams to the presenter. The presenter answers
 * through showCommentPage, which replaces the list, showCommentList, which appends to it, and
 * onLoadFinished, which ends the refresh and closes the dialog. The comments list is shared by
 * reference with CommentAdapter, so each change to it needs a notify call. initView must run
 * before initData and initData before lazyLoadData, and the host must be a PeriodicalActivity
 * because each request reads its periodical id.
 */
package com.cynolor.android.mvp.ui.fragment.periodical;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerPeriodicalCommentComponent;
import com.cynolor.android.di.module.PeriodicalCommentModule;
import com.cynolor.android.mvp.contract.CommentContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.Comment;
import com.cynolor.android.mvp.presenter.CommentFragmentPresenter;
import com.cynolor.android.mvp.ui.activity.hot.AddCommentActivity;
import com.cynolor.android.mvp.ui.activity.hot.CommentDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.comment.CommentAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class PeriodicalCommentFragment extends BaseLazyLoadFragment<CommentFragmentPresenter> implements CommentContract.View2 {


    /**
     * Wraps commentAdapter for LRecyclerView; changes to the whole list are notified here, while
     * single-row changes go to commentAdapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private LRecyclerView recyclerView;
    private View emptyView;
    private LinearLayout addCommentLayout;

    protected LoadingView loadingView;
    /**
     * Backing list handed to CommentAdapter in initData; positions from the adapter's listeners
     * index straight into it, so it must stay in step with the rows on screen.
     */
    private List<Comment> comments;
    private CommentAdapter commentAdapter;

    /**
     * Page counter sent as "start": every refresh resets it to 0 and each load-more raises it by
     * one first, so the second load-more after a refresh sends 2 with size 10.
     */
    private int pageStart = 0;
    private View rootView;

    /**
     * Reloads from the first page. Only the empty-view tap passes true and gets the blocking
     * loading dialog, while pull-to-refresh passes false. pageStart must be reset before
     * buildRequestParams reads it.
     */
    private void requestComments(boolean isPullDown) {
        if (isPullDown) {
            showLoading();
        }

        pageStart = 0;

        mPresenter.refreshCommentList(isPullDown, buildRequestParams());
    }

    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestComments(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestComments(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        // Every action first needs a logged-in session; otherwise it opens the code login screen
        // and drops the action.
        commentAdapter.setListener(new CommentAdapter.OnCommentClickListener() {
            @Override
            public void onCommentAction(int type, int position) {

                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                switch (type) {
                    case 1:    //转发评论
                        // A comment can be forwarded once; on success the presenter calls
                        // showLikeCount with this same position.
                        if (comments.get(position).isForward()) {
                            showMessage("您已经转发过此评论");
                            return;
                        }

                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject.addProperty("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());
                        jsonObject.addProperty("commentId", comments.get(position).getCommentsId());
                        mPresenter.forwardCommentWithPosition(jsonObject.toString(), position);
                        break;
                    case 2:      //进入评论详情并可追加评论
                        // Opens the detail screen with the comment serialized to JSON and
                        // addCommon set to true, which a plain row tap does not set.
                        Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                        intent.putExtra("detail", new Gson().toJson(comments.get(position)));
                        intent.putExtra("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());
                        intent.putExtra("addCommon", true);
                        startActivity(intent);

                        break;
                    case 4:     //自己发布的评论
                        showMessage("这是你自己发布的评论哦");
                        break;
                    case 3:         //点赞或取消点赞
                        JsonObject jsonObject1 = new JsonObject();
                        jsonObject1.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject1.addProperty("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());
                        jsonObject1.addProperty("commentId", comments.get(position).getCommentsId());
                        // Sends -1 for a comment already liked and 1 otherwise; for a liked
                        // comment with clickCount 5 the request carries -1, and showTranspondCount
                        // then shows 4 and not liked.
                        jsonObject1.addProperty("count", comments.get(position).isLike() ? -1 : 1);
                        mPresenter.likeCommentWithPosition(jsonObject1.toString(), position);
                        break;
                }
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A plain row tap opens the same detail screen without the addCommon flag, again
                // only for a logged-in user.
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
                    intent.putExtra("detail", new Gson().toJson(comments.get(position)));
                    intent.putExtra("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }

            }
        });

        addCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                    intent.putExtra("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    private void loadMore() {
        // Incremented before the request is built so the next page is asked for; showCommentList
        // then appends the result.
        pageStart++;
        mPresenter.loadCommentList(buildRequestParams());
    }

    /**
     * Builds the JSON body shared by refresh and load-more: the current pageStart, the session's
     * user id, a fixed size of 10 and the host's periodical id. The cast throws ClassCastException
     * if any other activity hosts the fragment.
     */
    private String buildRequestParams() {

        JsonObject requestBody = new JsonObject();

        requestBody.addProperty("start", pageStart);
        requestBody.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        requestBody.addProperty("size", 10);
        requestBody.addProperty("journalId", ((PeriodicalActivity) getActivity()).getPeriodicalId());


        return requestBody.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_* attributes on the layout's root are not applied;
        // rootView is kept for the lookups in initData.
        rootView = inflater.inflate(R.layout.hot_periodical_comment_fragment_layout, null);

        return rootView;
    }

    @Override
    public void onLoadFinished() {
        // Ends the refresh header with the same 10 used as the request page size, and closes the
        // dialog that an empty-view reload shows.
        recyclerView.refreshComplete(10);
        hideLoading();      //点击空白处刷新时弹出的加载框

    }

    @Override
    public void showLikeCount(int position) {

        showMessage("转发成功");

        Comment comment = comments.get(position);
        comment.setForward(true);
        comment.setForwardingNumber(comment.getForwardingNumber() + 1);
        comments.set(position, comment);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view starts visible and is hidden only when showCommentPage receives a
        // non-empty page.
        emptyView.setVisibility(View.VISIBLE);
        addCommentLayout = rootView.findViewById(R.id.add_comment_layout);

        loadingView = new LoadingView.Builder(getActivity()).build();
        comments = new ArrayList<>();
        commentAdapter = new CommentAdapter(getActivity(), comments, R.layout.periodical_comment_info_item);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(0);//设置下拉刷新Progress的样式
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a page response reports hasMore.
        recyclerView.setLoadMoreEnabled(false);

        // Must run after the views and both adapters above exist, since it registers listeners on
        // each of them.
        initListeners();

        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerPeriodicalCommentComponent
                .builder()
                .initialize(appComponent)
                .module(new PeriodicalCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCommentList(List<Comment> comments, boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        recyclerView.refreshComplete(10);
        this.comments.addAll(comments);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentPage(boolean isPullDown, List<Comment> comments, boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        this.comments.clear();
        this.comments.addAll(comments);
        emptyView.setVisibility(this.comments.size() == 0 ? View.VISIBLE : View.GONE);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The text is set on the builder each time, just before the dialog is shown.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }


    @Override
    public void showMessage(@NonNull String message) {
        es.dmoral.toasty.Toasty.normal(getActivity(), message).show();
    }

    @Override
    public void showTranspondCount(int position) {
        Comment comment = comments.get(position);
        int num = comment.getClickCount();
        if (comment.isLike()) {
            comment.setLike(false);
            comment.setClickCount(num - 1);
        } else {
            comment.setLike(true);
            comment.setClickCount(num + 1);
        }
        comments.set(position, comment);
        commentAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideLoading() {
        // Guards against a call that arrives before initData has created loadingView.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    protected void lazyLoadData() {
        // Starts a pull-to-refresh from code; LRecyclerView then fires the refresh listener from
        // initListeners, which asks for page 0.
        recyclerView.refresh();
    }
}
