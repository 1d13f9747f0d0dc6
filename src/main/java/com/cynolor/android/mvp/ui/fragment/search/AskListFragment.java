/*
 * Shows the question-and-answer results for the keyword typed in the host search screen. The host
 * must be a HomeSearchActivity, because each request reads the keyword by casting the activity.
 * Loading is lazy: lazyLoadData calls loadData(true), which resets pageNum to 0 and asks the
 * presenter for a fresh page, and the answer arrives in showAskPage, which replaces the list. A
 * load-more instead increments pageNum, and its answer arrives in showAsks, which appends to the
 * list. Forward and like actions send a request tagged with the row position, and showUnreadCount
 * or showLikeCount then update that one entry in place.
 */
package com.cynolor.android.mvp.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerSearchAskComponent;
import com.cynolor.android.di.module.SearchAskModule;
import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.presenter.SearchAskPresenter;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.message.QuestionAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索问答结果
 */
public class AskListFragment extends BaseLazyLoadFragment<SearchAskPresenter> implements AskListContract.View2 {
    private LRecyclerView recyclerView;
    private LRecyclerViewAdapter adapterWrapper;
    /**
     * Backing list handed to askAdapter. It is cleared and refilled rather than replaced, so the
     * adapter and the position-based callbacks keep indexing the same instance.
     */
    private List<AskEntity> askList;
    private QuestionAdapter askAdapter;
    /**
     * Page index sent as pageNum. Every keyword refresh resets it to 0, and each load-more raises
     * it by one before the request is built.
     */
    private int pageNum = 0;
    private View emptyView;
    protected LoadingView loadingView;
    private View rootView;

    /**
     * Must run after initData, since every listener is attached to the views, adapter and wrapper
     * that initData creates.
     */
    private void setListeners() {
        // Tapping the empty placeholder retries with the loading dialog, while pull-to-refresh
        // reloads without it.
        emptyView.setOnClickListener(view -> loadData(true));

        recyclerView.setOnRefreshListener(() -> loadData(false));

        recyclerView.setOnLoadMoreListener(() -> loadNextPage());

        // Handles buttons inside an item. Every action needs a logged-in session; without one, the
        // login screen opens and nothing is sent.
        askAdapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onActionClick(int action, int position) {
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    AskEntity entity = askList.get(position);
                    switch (action) {
                        case 1:
                            // Action 1 forwards only once. If the entry already has a positive
                            // forward flag, just a toast is shown and no request goes out.
                            if (entity.getIsTranspondnum() > 0) {
                                showMessage("您已经转发过此博文");
                            } else {
                                JsonObject params = new JsonObject();
                                params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                                params.addProperty("questionsId", entity.getQuestionsId());
                                // The position travels with the request so that showUnreadCount
                                // can mark the same row when the presenter reports back.
                                mPresenter.transpondMessage(params.toString(), position);
                            }
                            break;
                        case 2:
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), QuestionDetailActivity.class);
                            // Action 2 opens the detail screen with the addCommon flag set and the
                            // whole entry serialized to JSON by Gson.
                            intent.putExtra("addCommon", true);
                            String json = new Gson().toJson(askList.get(position));
                            intent.putExtra("detail", json);
                            startActivity(intent);
                            break;
                        case 3:
                            JsonObject params = new JsonObject();
                            params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                            params.addProperty("questionsId", entity.getQuestionsId());
                            // Action 3 toggles the like. An entry with isLike 1 sends count -1,
                            // and any other value sends +1; showLikeCount flips the local state
                            // when the presenter calls back.
                            params.addProperty("count", entity.getIsLike() == 1 ? -1 : 1);
                            mPresenter.likeMessage(position, params.toString());
                            break;
                        case 4:
                            // Action 4 only shows a toast and sends nothing.
                            showMessage("这是你自己发布的问答哦");
                            break;
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });

        // A row tap opens the detail screen with request code 2000, which onActivityResult checks
        // for before refreshing.
        adapterWrapper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QuestionDetailActivity.class);
                    String json = new Gson().toJson(askList.get(position));
                    intent.putExtra("detail", json);
                    startActivityForResult(intent, 2000);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }

            }
        });
    }

    /**
     * The counter is advanced before the params are built, so after a refresh at page 0 the first
     * load-more asks for page 1.
     */
    private void loadNextPage() {
        pageNum++;
        mPresenter.loadMessageList(buildSearchParams());
    }

    private String buildSearchParams() {
        JsonObject params = new JsonObject();
        // Casts the host activity, so any host other than HomeSearchActivity throws
        // ClassCastException here.
        params.addProperty("keywords", ((HomeSearchActivity) getActivity()).getSearchText());
        // The type value selects question results (the sibling fragments send 1 and 3), and
        // pageSize is fixed at 10.
        params.addProperty("type", 4);
        params.addProperty("pageNum", pageNum);
        params.addProperty("pageSize", 10);
        return params.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView because initData looks up its children later.
        rootView = inflater.inflate(R.layout.social_ask_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        // The placeholder starts visible until a first page decides otherwise.
        emptyView.setVisibility(View.VISIBLE);

        loadingView = new LoadingView.Builder(getActivity())
                .build();

        askList = new ArrayList<>();
        askAdapter = new QuestionAdapter(getActivity(), askList, R.layout.social_ask_info_item);
        adapterWrapper = new LRecyclerViewAdapter(askAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 5, R.color.white));
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until showAskPage or showAsks enables it, so scrolling before any
        // results arrive sends no page request.
        recyclerView.setLoadMoreEnabled(false);

        setListeners();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchAskComponent
                .builder()
                .appComponent(appComponent)
                .searchAskModule(new SearchAskModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAsks(List<AskEntity> list, boolean onLastPage) {
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.refreshComplete(10);
        askList.addAll(list);
        adapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void showUnreadCount(int position) {
        showMessage("转发成功");
        AskEntity bean = askList.get(position);
        bean.setIsTranspondnum(1);
        bean.setQuestionsTranspondnum(bean.getQuestionsTranspondnum() + 1);
        askAdapter.notifyItemChanged(position);
    }

    public void loadData(boolean showLoadingView) {
        // With a non-empty keyword, it restarts at page 0 and passes showLoadingView on so the
        // dialog can be hidden later. With an empty keyword, it clears the list locally without a
        // request, shows the placeholder and stops the refresh animation.
        if (!StringUtils.isEmpty(((HomeSearchActivity) getActivity()).getSearchText())) {
            if (showLoadingView) showLoading();
            pageNum = 0;
            mPresenter.loadMessageListRefresh(showLoadingView, buildSearchParams());
        } else {
            pageNum = 0;
            askList.clear();
            adapterWrapper.notifyDataSetChanged();
            emptyView.setVisibility(askList.size() == 0 ? View.VISIBLE : View.GONE);
            recyclerView.refreshComplete(10);
        }
    }

    @Override
    public void showAskPage(boolean dismissLoadingWhenFinished, List<AskEntity> AskEntityList, boolean lastPage) {
        if (dismissLoadingWhenFinished) hideLoading();
        recyclerView.setLoadMoreEnabled(true);
        askList.clear();
        askList.addAll(AskEntityList);
        emptyView.setVisibility(askList.size() == 0 ? View.VISIBLE : View.GONE);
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
    public void showLikeCount(int position) {
        AskEntity bean = askList.get(position);
        int count = bean.getQuestionsAgreenum();
        // Flips the like state. Unliking sets isLike to -1 rather than 0, so a count of 5 drops to
        // 4; any value other than 1 counts as not liked and adds one.
        if (bean.getIsLike() == 1) {
            bean.setIsLike(-1);
            count--;
        } else {
            bean.setIsLike(1);
            count++;
        }
        bean.setQuestionsAgreenum(count);
        askAdapter.notifyItemChanged(position);
    }

    @Override
    protected void lazyLoadData() {
        loadData(true);
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive before initData has built the dialog.
        if (loadingView != null)
            loadingView.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is refreshed only when the detail screen opened by a row tap (request 2000)
        // returns result 200.
        if (requestCode == 2000 && resultCode == 200) {
            recyclerView.refresh();
        }
    }
}
