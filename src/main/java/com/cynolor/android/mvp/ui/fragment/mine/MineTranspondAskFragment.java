/*
 * Shows a paged list of question posts for the logged-in user's userId and lets the user repost,
 * comment on or like each one. Every list request sends the JSON string from buildParams, and
 * pageNo is the single counter shared by reloads and load-more: reloads reset it to 0 and
 * load-more adds one. showAskPage replaces the contents of askEntities, while showAsks appends to
 * them. askEntities is the same list the QuestionAdapter was built on, so changes to it appear
 * once a notify call runs. showLikeCount flips the like state of one row by its position, with no
 * reload.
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
import com.cynolor.android.di.component.DaggerMineTranspondAskComponent;
import com.cynolor.android.di.module.MineTranspondAskModule;
import com.cynolor.android.mvp.contract.AskRefreshContract;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.presenter.MineTranspondAskPresenter;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.message.QuestionAdapter;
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

public class MineTranspondAskFragment extends BaseFragment<MineTranspondAskPresenter> implements AskRefreshContract.View2 {

    /**
     * Built in initData; hideLoading checks for null so that it does nothing if called before
     * then.
     */
    protected LoadingView loadingView;
    private View rootView;
    private View emptyView;
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private QuestionAdapter askAdapter;
    /**
     * Backing list shared with askAdapter. It is cleared and refilled in place, never reassigned,
     * so the adapter keeps reading the same list.
     */
    private List<AskEntity> askEntities;

    /**
     * Zero-based page index sent as pageNo: 0 after any reload, then 1, 2, … for each load-more.
     */
    private int pageNo = 0;

    /**
     * display true shows the loading dialog and is passed on so showAskPage knows to hide it.
     * Pull-to-refresh passes false because the list shows its own refresh indicator.
     */
    private void loadData(boolean display) {
        if (display) showLoading();
        pageNo = 0; // 初始化pageno
        mPresenter.refreshMessageList(display, buildParams());
    }


    /**
     * Must run after initData has built emptyView, recyclerView and both adapters, since every
     * listener is set on them.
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
        // Row action codes are 1 repost, 2 comment, 3 like and 4 own post. A user who is not
        // logged in is sent to the login screen before any action runs.
        askAdapter.setListener((action, position) -> {
            if (!UserSession.get(getActivity()).isLogin()) {
                startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                return;
            }

            AskEntity entity = askEntities.get(position);
            switch (action) {
                // 转发
                case 1:
                    // Only a repost count above 0 blocks the request; 0 goes on to the presenter.
                    if (entity.getIsTranspondnum() > 0) {
                        showMessage("您已经转发过此博文");
                        return;
                    }

                    JsonObject transpondJson = new JsonObject();
                    transpondJson.addProperty("userId", UserSession.get(getActivity()).getUserId());
                    transpondJson.addProperty("questionsId", entity.getQuestionsId());

                    // The row position travels with the request so the result can be tied back to
                    // that row.
                    mPresenter.transpondMessage6(transpondJson.toString(), position);
                    break;
                // 评论
                case 2:
                    Intent intent2 = new Intent(getActivity(), QuestionDetailActivity.class);
                    intent2.putExtra("addCommon", true);
                    intent2.putExtra("detail", new Gson().toJson(askEntities.get(position)));
                    intent2.putExtra("position", position);
                    // Request code 3000 tells onActivityResult to take back an updated entity for
                    // this row.
                    startActivityForResult(intent2, 3000);
                    break;
                // 点赞
                case 3:
                    JsonObject countJson = new JsonObject();
                    countJson.addProperty("userId", UserSession.get(getActivity()).getUserId());
                    countJson.addProperty("questionsId", entity.getQuestionsId());
                    // count is the requested new state: 0 removes a like when isLike is 1,
                    // otherwise 1 adds one. For example, isLike 1 sends 0, and isLike -1 or 0
                    // sends 1.
                    countJson.addProperty("count", entity.getIsLike() == 1 ? 0 : 1);

                    mPresenter.likeMessage6(position, countJson.toString());
                    break;
                // Any action value other than 1 to 4 matches no case, so nothing happens.
                case 4:
                    showMessage("这是你自己发布的博文哦");
                    break;
            }
        });

        // Opening a row uses request code 2000; a 200 result from it refreshes the whole list
        // instead of updating one row.
        lRecyclerViewAdapter.setOnItemClickListener((OnItemClickListener) (view, position) -> {
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("detail", new Gson().toJson(askEntities.get(position)));
            intent.putExtra("position", position);
            startActivityForResult(intent, 2000);
        });
    }

    /**
     * Increments before building params so the request asks for the next page; showAsks appends
     * the reply.
     */
    private void loadMore() {
        ++pageNo;
        mPresenter.loadMessageList(buildParams());
    }

    /**
     * Produces, for example, {"userId":…,"pageNo":2,"size":10}; the size of 10 is the same number
     * passed to refreshComplete.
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
        rootView = inflater.inflate(R.layout.social_ask_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    @Override
    public void showUnreadCount(int count) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = rootView.findViewById(R.id.recyclerView);

        emptyView = rootView.findViewById(R.id.empty_view);
        // The empty view stays visible until the first page arrives, and tapping it reloads.
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();


        askEntities = new ArrayList<>();
        askAdapter = new QuestionAdapter(getActivity(), askEntities, R.layout.social_ask_info_item);

        lRecyclerViewAdapter = new LRecyclerViewAdapter(askAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a reply reports hasMore.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineTranspondAskComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mineTranspondAskModule(new MineTranspondAskModule(this))
                .build()
                .inject(this);
    }

    /**
     * Appends a later page and leaves the empty view alone, since the earlier rows are still
     * there.
     */
    @Override
    public void showAsks(List<AskEntity> entities, boolean hasMore) {
        recyclerView.setLoadMoreEnabled(hasMore);
        recyclerView.refreshComplete(10);
        askEntities.addAll(entities);
        lRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAskPage(boolean display, List<AskEntity> entities, boolean hasMore) {
        if (display) {
            hideLoading();
        }
        recyclerView.setLoadMoreEnabled(hasMore);
        askEntities.clear();
        askEntities.addAll(entities);
        // The empty view shows only when the reloaded page has no rows, and its click listener
        // makes it a retry button.
        emptyView.setVisibility(askEntities.size() == 0 ? View.VISIBLE : View.GONE);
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

    /**
     * Flips the like in place. A liked row (1) becomes -1 and its count drops; any other value
     * becomes 1 and the count rises. For example, 5 with isLike 1 becomes 4 with isLike -1.
     */
    @Override
    public void showLikeCount(int position) {
        AskEntity entity = askEntities.get(position);
        int likeCount = entity.getQuestionsAgreenum();

        if (entity.getIsLike() == 1) {
            entity.setIsLike(-1);
            --likeCount;
        } else {
            entity.setIsLike(1);
            ++likeCount;
        }
        entity.setQuestionsAgreenum(likeCount);
        askEntities.set(position, entity);
        askAdapter.notifyItemChanged(position);
    }


    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still sees every result.
        super.onActivityResult(requestCode, resultCode, data);

        // 评论页返回结果
        if (requestCode == 3000 && resultCode == 200) {
            // 更新对应条目
            int index = data.getIntExtra("position", -1);
            // -1 is the default when no position extra came back. Any other index replaces that
            // row with the returned entity and redraws only that row.
            if (index != -1) {
                AskEntity entity = (AskEntity) data.getSerializableExtra("entity");
                askEntities.set(index, entity);
                askAdapter.notifyItemChanged(index);
            }
        }

        if (requestCode == 2000 && resultCode == 200) {
            recyclerView.refresh();
        }
    }

    /**
     * Reloads page 0 with the loading dialog on every resume, including returns from the detail
     * and login screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }
}
