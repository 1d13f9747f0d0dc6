/*
 * Shows a paged, pull-to-refresh list of question entries fetched for the session user's id, and
 * lets the user forward, comment on or like each one. Requests go through the presenter and
 * replies come back through the View2 callbacks. requestData resets to page 0 and its reply,
 * showAskCommentPage, replaces the list. loadNextPage moves to the next page and its reply,
 * showAskComments, appends. The entities list is shared with AskCommentAdapter and indexed by row
 * position, so each local update edits one element and redraws only that row. Views and adapters
 * are built in initData, and every onResume reloads from page 0.
 */
package com.cynolor.android.mvp.ui.fragment.comment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.MineCommentAskComponentImpl;
import com.cynolor.android.di.module.MineCommentAskModule;
import com.cynolor.android.mvp.contract.AskCommentContract;
import com.cynolor.android.mvp.model.entity.question.AskCommentResultEntity;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.presenter.MineCommentAskPresenter;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.AskCommentAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class MineCommentAskFragment extends BaseFragment<MineCommentAskPresenter> implements AskCommentContract.View2 {
    /**
     * 未传回位置时的默认值
     */
    private final static int REQUEST_CODE_INVALID = -1;

    /**
     * view
     */
    private View rootView;
    protected LoadingView loadingView;
    private View emptyView;
    private LRecyclerView recyclerView;

    /**
     * adapter
     */
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Draws rows from entities and reports action taps; wrapperAdapter wraps it for LRecyclerView
     * and delivers whole-row clicks.
     */
    private AskCommentAdapter adapter;

    /**
     * 数据相关
     */
    private int pageNo = 0;// 问答加载页
    /**
     * This same instance is handed to the adapter in initData, so it is only cleared, appended to
     * or set in place, never reassigned.
     */
    private List<AskCommentResultEntity> entities;// 集合


    // 请求网络
    private void requestData(boolean progress){
        // Only onResume and the empty-view tap show the blocking loader; pull-to-refresh passes
        // false and relies on the list's own refresh indicator.
        if (progress){
            showLoading();
        }
        // Resetting before buildParams makes the request ask for the first page, e.g. after pages
        // 0–2 are loaded a refresh sends pageNo 0 and the reply replaces them.
        pageNo = 0;

        // 加载部分
        mPresenter.reloadMessages(progress, buildParams());
    }

    // 初始化监听器
    private void initListeners() {
        // 空白区域
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(true);
            }
        });

        // 设置下拉刷新监听器
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData(false);
            }
        });

        // 设置上拉加载监听器
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });

        // 转发、评论、点赞等操作
        adapter.setListener(new AskCommentAdapter.OnActionClickListener() {
            @Override
            public void onActionClick(int actionId, int position) {
                // 检查用户状态
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }

                AskCommentResultEntity entity = entities.get(position);
                switch (actionId){
                    // Action 4 only shows a notice and sends no request.
                    case 4:
                        showMessage("这是你自己发布的提问哦");
                        break;
                    case 1:// 转发
                        // A positive forward flag skips the request; showUnreadCount sets this
                        // flag to 1 locally after a forward reply.
                        if (entity.getqQuestionsDo().getIsTranspondnum() > 0){
                            showMessage("您已经转发过这个问答");
                            return;
                        }else {
                            JsonObject json = new JsonObject();
                            json.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                            json.addProperty("questionsId", entity.getqQuestionsDo().getQuestionsId());

                            // 转发问答
                            mPresenter.transpondQuestion(((json.toString())),position);
                        }
                        break;
                    case 2:// 评论
                        Intent intent=new Intent();
                        intent.setClass(getActivity(),QuestionDetailActivity.class);
                        intent.putExtra("addCommon",true);
                        intent.putExtra("detail",new com.google.gson.Gson().toJson(entities.get(position).getqQuestionsDo()));
                        intent.putExtra("position",position);
                        // Request code 3000 routes the detail screen's reply to onActivityResult;
                        // the "addCommon" extra set to true is what sets this apart from a plain
                        // row click.
                        startActivityForResult(intent, 3000);
                        break;
                    case 3://点赞
                        JsonObject json = new JsonObject();
                        json.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        json.addProperty("questionsId", entity.getqQuestionsDo().getQuestionsId());
                        // count is the target state: 0 when isLike is 1, otherwise 1;
                        // showLikeCount later flips the local flag to match.
                        json.addProperty("count",entity.getqQuestionsDo().getIsLike() ==1 ? 0 : 1);

                        // Argument order differs from transpondQuestion: position first, then the
                        // JSON.
                        mPresenter.likeQuestion(position,json.toString());
                        break;
                }
            }
        });

        // 条目点击
        wrapperAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent();
                intent.setClass(getActivity(),QuestionDetailActivity.class);
                intent.putExtra("detail",new com.google.gson.Gson().toJson(entities.get(position).getqQuestionsDo()));
                intent.putExtra("position",position);
                // Same request code as the comment action, so one onActivityResult branch handles
                // both.
                startActivityForResult(intent, 3000);

            }
        });
    }

    // 加载下一页
    private void loadNextPage(){
        // Increments before building params, e.g. from page 0 the first load-more asks for page 1.
        pageNo++;

        // 上拉加载下一页
        mPresenter.loadMessages(buildParams());
    }

    // 构建用户参数
    private String buildParams(){
        JsonObject json = new JsonObject();
        json.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        json.addProperty("pageNo", pageNo);
        // Page size 10 matches the count passed to refreshComplete.
        json.addProperty("size", 10);

        return json.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container layout params are applied; the view is kept for
        // the lookups in initData.
        rootView = inflater.inflate(R.layout.social_ask_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showUnreadCount(int position) {
        showMessage("转发成功");

        // Marks the row as forwarded and adds 1 to its forward count, e.g. 3 becomes 4, then
        // redraws only that row.
        AskCommentResultEntity entity = entities.get(position);
        AskEntity ask = entity.getqQuestionsDo();
        ask.setIsTranspondnum(1);
        ask.setQuestionsTranspondnum(ask.getQuestionsTranspondnum() + 1);
        entity.setqQuestionsDo(ask);
        entities.set(position,entity);

        adapter.notifyItemChanged(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // Stays visible until a reload returns a non-empty list, so tapping it retries the reload.
        emptyView.setVisibility(View.VISIBLE);

        loadingView = new LoadingView.Builder(getActivity()).build();

        // The list must exist before the adapter that holds it, and both adapters must exist
        // before initListeners attaches to them.
        entities = new ArrayList<>();
        adapter = new AskCommentAdapter(getActivity(),entities,R.layout.social_ask_info_item);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(wrapperAdapter);

        // 刷新与加载的样式设置
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a reply passes isLoadComplete as true.
        recyclerView.setLoadMoreEnabled(false);

        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the DI graph with this fragment as the view and injects mPresenter, which every
        // request path uses.
        MineCommentAskComponentImpl.builder().appComponent(appComponent).mineCommentAskModule(new MineCommentAskModule(this)).build().inject(this);
    }

    @Override
    public void showAskComments(List<AskCommentResultEntity> list, boolean isLoadComplete) {
        // Load-more is enabled exactly when the reply's flag is true, so a false flag stops
        // further page requests.
        recyclerView.setLoadMoreEnabled(isLoadComplete);
        recyclerView.refreshComplete(10);
        // Appends the next page after the existing rows; the empty view is left as it is.
        entities.addAll(list);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAskCommentPage(boolean progress, List<AskCommentResultEntity> list, boolean isLoadComplete) {
        if (progress){
            hideLoading();
        }

        recyclerView.setLoadMoreEnabled(isLoadComplete);

        // 从新赋值
        entities.clear();
        // Replaces all rows with page 0; the empty view shows only when that page is empty.
        entities.addAll(list);

        emptyView.setVisibility(entities.size()==0 ? View.VISIBLE : View.GONE);

        wrapperAdapter.notifyDataSetChanged();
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

        AskCommentResultEntity entity = entities.get(position);
        AskEntity ask = entity.getqQuestionsDo();
        int likeCount = ask.getQuestionsAgreenum();
        // Toggles the local like: a liked row (1) becomes -1 with its count down by one, anything
        // else becomes 1 with its count up, e.g. a liked row at 5 drops to 4.
        if (ask.getIsLike() == 1){
            ask.setIsLike(-1);
            likeCount -= 1;
        }else {
            ask.setIsLike(1);
            likeCount += 1;
        }
        ask.setQuestionsAgreenum(likeCount);
        entity.setqQuestionsDo(ask);
        entities.set(position, entity);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void hideLoading() {
        // loadingView is created in initData, so this guard covers calls that arrive before it
        // exists.
        if (loadingView!=null){
            loadingView.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3000 with result code 200 updates a row; the returned question
        // replaces that row's inner question object.
        if (requestCode == 3000 && resultCode == 200){
            int position = data.getIntExtra("position", REQUEST_CODE_INVALID);
            if (position != REQUEST_CODE_INVALID){
                AskCommentResultEntity entity = entities.get(position);
                AskEntity message = (AskEntity) data.getSerializableExtra("entity");
                entity.setqQuestionsDo(message);
                entities.set(position, entity);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 0 with the loader on every resume, including return from the detail screen,
        // so local row edits are replaced by fresh data once the reply arrives.
        requestData(true);
    }
}
