/*
 * Lists questions in a lazily loaded feed with pull-to-refresh, paged by time. A refresh sends the
 * current time as startTime, a load-more sends the time of the last question shown, and each asks
 * for 10. A logged-in user can repost, like or comment on rows; for reposts and likes the
 * presenter receives the row position, and showUnreadCount and showLikeCount then patch that one
 * row. showAskPage replaces the list and showAsks appends to it. Detail screens are launched from
 * the parent fragment, and onActivityResult either swaps in an edited question or reloads the
 * feed.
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
import com.cynolor.android.di.component.DaggerSocialAskComponent;
import com.cynolor.android.di.module.SocialAskModule;
import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.presenter.SocialAskPresenter;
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
import com.jess.arms.base.BaseLazyLoadFragment;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMShareAPI;
import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SocialAskFragment extends BaseLazyLoadFragment<SocialAskPresenter>
        implements AskListContract.View2 {

    private LRecyclerView recyclerView;
    private View emptyView;
    protected LoadingView loadingView;

    private LRecyclerViewAdapter lRecyclerAdapter;
    private QuestionAdapter socialAdapter;
    /**
     * Backing list shared with QuestionAdapter; it is mutated in place, and click positions index
     * it directly.
     */
    private List<AskEntity> questions;
    private View rootView;
    /**
     * Time cursor sent as startTime: now for a refresh, or the last shown question's time for a
     * load-more.
     */
    private String lastTime = "";

    private void requestQuestions(boolean showProgressDialog) {
        // A refresh resets the cursor to the current moment in the pattern yyyy-MM-dd HH:mm:ss,
        // using the default time zone.
        lastTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        mPresenter.loadMoreAskList(showProgressDialog, buildParams());
    }


    private void initListeners() {
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestQuestions(true);
            }
        });

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestQuestions(false);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

        socialAdapter.setListener(new QuestionAdapter.OnQuestionClickListener() {
            @Override
            public void onActionClick(int action, int position) {
                // No action runs without a login; the user is sent to the code-login screen
                // instead.
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                AskEntity entity = questions.get(position);
                switch (action) {
                    case 1:
                        // Action 1 reposts only when the repost flag is not positive; otherwise a
                        // toast says it was already reposted. The request carries userId and
                        // questionsId plus the row position.
                        if(entity.getIsTranspondnum()>0){
                            showMessage("您已经转发过此博文");
                        }else{
                            JsonObject jsonObject1 = new JsonObject();
                            jsonObject1.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                            jsonObject1.addProperty("questionsId", entity.getQuestionsId());
                            mPresenter.transpondMessage11(jsonObject1.toString(), position);
                        }
                        break;

                    case 2:
                        // Action 2 opens the question detail with addCommon set, the question as
                        // Gson JSON and its position, under request code 3000 from the parent
                        // fragment; the result arrives here only if the parent passes it on.
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), QuestionDetailActivity.class);
                        intent.putExtra("addCommon", true);
                        intent.putExtra("detail", new Gson().toJson(questions.get(position)));
                        intent.putExtra("position", position);
                        getParentFragment().startActivityForResult(intent, 3000);
                        break;

                    case 3:
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject.addProperty("questionsId", entity.getQuestionsId());
                        // Action 3 sends -1 to remove an existing like (isLike 1) and +1
                        // otherwise.
                        jsonObject.addProperty("count", entity.getIsLike()==1?-1:1);
                        mPresenter.likeMessage11(position, jsonObject.toString());
                        break;

                    case 4:
                        // Action 4 only reminds the user that the question is their own.
                        showMessage("这是你自己发布的提问哦");
                        break;

                }
            }
        });
        lRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row tap opens the question detail without addCommon, under request code 2000,
                // or sends the user to login first.
                if (UserSession.getInstance(getActivity()).isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), QuestionDetailActivity.class);
                    intent.putExtra("detail", new Gson().toJson(questions.get(position)));
                    intent.putExtra("position", position);
                    getParentFragment().startActivityForResult(intent, 2000);
                } else {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
    }

    private void loadMore() {
        // The cursor moves to the last loaded question's time, so at least one question must be in
        // the list.
        lastTime = questions.get(questions.size()-1).getQuestionsTime();
        mPresenter.loadAskList(buildParams());
    }

    /**
     * Request body {"userId":…,"startTime":<lastTime>,"size":10}, with userId read from the
     * session on each call.
     */
    private String buildParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        jsonObject.addProperty("startTime", lastTime);
        jsonObject.addProperty("size", 10);
        return jsonObject.toString();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.social_ask_fragment_layout, null);
        return rootView;
    }

    @Override
    public void onRefreshComplete() {
        recyclerView.refreshComplete(10);
    }

    /**
     * Marks the question at position as reposted: it shows a toast, sets the flag to 1 so action 1
     * refuses a repeat, and raises the repost count by one, so 3 becomes 4.
     */
    @Override
    public void showUnreadCount(int position) {
        showMessage("转发成功");
        AskEntity bean = questions.get(position);
        bean.setIsTranspondnum(1);
        int count = bean.getQuestionsTranspondnum();
        bean.setQuestionsTranspondnum(count + 1);
        questions.set(position, bean);
        socialAdapter.notifyItemChanged(position);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = (LRecyclerView) rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyView.setVisibility(View.VISIBLE);
        loadingView = new LoadingView.Builder(getActivity()).build();
        questions = new ArrayList<>();
        socialAdapter = new QuestionAdapter(getActivity(), questions, R.layout.social_ask_info_item);
        lRecyclerAdapter = new LRecyclerViewAdapter(socialAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more waits for a page callback to enable it.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
        super.initData(savedInstanceState);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSocialAskComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .socialAskModule(new SocialAskModule(this))
                .build()
                .inject(this);
    }

    /**
     * Appends a further page and stops the list indicator; load-more is enabled exactly when isEnd
     * is true.
     */
    @Override
    public void showAsks(List<AskEntity> questions, boolean isEnd) {
        recyclerView.setLoadMoreEnabled(isEnd);
        recyclerView.refreshComplete(10);
        this.questions.addAll(questions);
        lRecyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces every row with the given page and shows the empty view when that page is empty.
     */
    @Override
    public void showAskPage(boolean isRefresh, List<AskEntity> questions, boolean isEnd) {
        recyclerView.setLoadMoreEnabled(isEnd);
        this.questions.clear();
        this.questions.addAll(questions);
        emptyView.setVisibility(this.questions.size() == 0 ? View.VISIBLE : View.GONE);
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

    /**
     * Mirrors the like request locally: with isLike 1 the flag becomes -1 and one like is removed,
     * and otherwise the flag becomes 1 and one is added. With 2 likes and isLike 0 the row ends
     * with 3 likes and isLike 1.
     */
    @Override
    public void showLikeCount(int position) {
        AskEntity bean = questions.get(position);
        int count = bean.getQuestionsAgreenum();
        if(bean.getIsLike()==1){
            bean.setIsLike(-1);
            count--;
        }else{
            bean.setIsLike(1);
            count++;
        }
        bean.setQuestionsAgreenum(count);
        questions.set(position, bean);
        socialAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.dismiss();
    }

    /**
     * The first visible load starts the list's refresh, which runs the refresh listener and so
     * requestQuestions(false).
     */
    @Override
    protected void lazyLoadData() {
        recyclerView.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3000 with code 200 swaps in the edited question at the returned position, where
        // -1 means no change; a 200 result must carry an intent, since data is read without a null
        // check.
        if (requestCode == 3000 && resultCode == 200) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                AskEntity bean = (AskEntity) data.getSerializableExtra("entity");
                questions.set(position, bean);
                socialAdapter.notifyItemChanged(position);
            }
        }
        // Request 2000 with code 200 reloads the whole feed; this check is independent of the one
        // above.
        if (requestCode == 2000 && resultCode == 200) {
            recyclerView.refresh();
        }
        // Every result is also passed to UMShareAPI so the share SDK can complete its own
        // callbacks.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
