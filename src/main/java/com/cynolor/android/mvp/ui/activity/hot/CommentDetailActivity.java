/*
 * Shows one comment passed in as JSON through the intent, with its author, text, three counters
 * and its replies, and lets a logged-in user forward it, like or unlike it, or reply to it.
 * initData reads the extras, builds the reply list with a header, fills the header and counter
 * labels from the comment, and only then wires the buttons. Each button sends a JSON body to the
 * presenter. Results come back through the View2 callbacks, which change the same comment object
 * and refresh its labels. That comment object is the state shared by the handlers and the
 * callbacks: the handlers read its forward and like flags, and the callbacks update them.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerCommentDetailComponent;
import com.cynolor.android.di.module.PeriodicalCommentDetailModule;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.KeyboardUtils;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.mvp.contract.AddCommentContract;
import com.cynolor.android.mvp.model.entity.hot.periodical.Comment;
import com.cynolor.android.mvp.presenter.CommentDetailPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.mvp.ui.adapter.comment.CommentSimpleAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.AddCommonNoAddressWindow;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.LoadingView;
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
 * Implements AddCommentContract.View2 so the presenter can report forward, like and reply results
 * back through onTranspondSuccess, onLikeSuccess and onAddSuccess.
 */
public class CommentDetailActivity extends BaseActivity<CommentDetailPresenter> implements AddCommentContract.View2 {

    /**
     * A LoadingView built in code rather than found in the layout; showLoading and hideLoading
     * drive it.
     */
    protected LoadingView closeLayout;
    /**
     * The layout's back control; tapping it finishes the activity.
     */
    private LinearLayout closeLayout2;
    private LRecyclerView recyclerView;
    private View headerView;
    private CircleImageView headImg;
    private TextView titleTxt;
    private TextView dateTxt;
    private TextView summeryTxt;
    private TextView commentTxt;
    private TextView btn1Num;
    private TextView btn2Num;
    private TextView btn3Num;
    private ImageView dianzanIcon;

    private LinearLayout btn1, btn2, btn3;

    /**
     * Parsed from the detail extra and then changed in place by the success callbacks, so the
     * labels and the next click both see the updated flags and counts.
     */
    private Comment comment;
    private LRecyclerViewAdapter adapter;
    private CommentSimpleAdapter infoAdapter;
    /**
     * Backing list owned by infoAdapter; after changing it, the adapter must be notified.
     */
    private List<Comment> commentList;
    /**
     * Read once from the intent and never changed afterwards, so it is checked again on each
     * onResume.
     */
    private boolean addCommon = false;

    private String journalId;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.periodical_comment_detail_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommentDetailComponent.provideView().initialize(appComponent)
                .periodicalCommentDetailModule(new PeriodicalCommentDetailModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        journalId = getIntent().getStringExtra("journalId");
        // The detail extra must hold the comment JSON, because the rest of initData dereferences
        // comment and its user without a check.
        comment = new Gson().fromJson(getIntent().getStringExtra("detail"), Comment.class);
        addCommon = getIntent().getBooleanExtra("addCommon", false);

        closeLayout = new LoadingView.Builder(this).build();
        closeLayout2 = (LinearLayout) findViewById(R.id.close_layout);
        recyclerView = (LRecyclerView) findViewById(R.id.recycler_view);
        btn1 = (LinearLayout) findViewById(R.id.btn_1);
        btn2 = (LinearLayout) findViewById(R.id.btn_2);
        btn3 = (LinearLayout) findViewById(R.id.btn_3);

        // Inflated with no parent because LRecyclerViewAdapter attaches it as the list header; its
        // child views are looked up on headerView rather than on the activity.
        headerView = LayoutInflater.from(this).inflate(R.layout.periodical_comment_detail_header_layout, null, false);
        headImg = (CircleImageView) headerView.findViewById(R.id.head_img);
        titleTxt = (TextView) headerView.findViewById(R.id.title_txt);
        dateTxt = (TextView) headerView.findViewById(R.id.date_txt);
        summeryTxt = (TextView) headerView.findViewById(R.id.summery_txt);
        commentTxt = (TextView) headerView.findViewById(R.id.comment_txt);
        // The counters and the like icon are looked up on the activity layout, not on the header.
        btn1Num = (TextView) findViewById(R.id.btn_1_num);
        btn2Num = (TextView) findViewById(R.id.btn_2_num);
        btn3Num = (TextView) findViewById(R.id.btn_3_num);
        dianzanIcon = (ImageView) findViewById(R.id.dianzan_icon);

        commentList = new ArrayList<>();
        infoAdapter = new CommentSimpleAdapter(this, commentList, R.layout.periodical_comment_detail_info_item);
        // Wraps the plain adapter so that a header row can be added; the header is attached once
        // the adapter is set.
        adapter = new LRecyclerViewAdapter(infoAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 2 dp divider is converted to pixels for the current screen density.
        recyclerView.addItemDecoration(DividerDecoration.createDecoration(this, ScreenUtils.dpToPx(this, 2.0f), R.color.m_splie_color));

        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(headerView);

        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        //是否禁用下拉刷新功能
        recyclerView.setPullRefreshEnabled(false);
        //是否禁用自动加载更多功能
        recyclerView.setLoadMoreEnabled(false);

        Glide.with(this).load(comment.getUser().getUser_pic()).apply(new RequestOptions().placeholder(R.mipmap.logo)).
                into(headImg);
        titleTxt.setText(comment.getUser().getUser_nick_name());
        dateTxt.setText(comment.getCommentsTime());
        summeryTxt.setText(comment.getCommentsContent());
        // A zero count shows the action word instead of a number. For example, 0 forwards shows
        // "转发" and 3 forwards shows "3"; the other two counters follow the same rule.
        btn1Num.setText(comment.getForwardingNumber() == 0 ? "转发" : String.valueOf(comment.getForwardingNumber()));
        btn2Num.setText(comment.getCommentCount() == 0 ? "评论" : String.valueOf(comment.getCommentCount()));
        btn3Num.setText(comment.getClickCount() == 0 ? "点赞" : String.valueOf(comment.getClickCount()));
        dianzanIcon.setImageResource(comment.isLike() ? R.drawable.social_collect_select : R.drawable.social_collect);

        // When the replies are null or empty, the replies caption is hidden and the list stays
        // empty; otherwise the replies are copied into commentList and the adapter is told to
        // redraw.
        if (comment.getAppJournalCommentsDos() != null && comment.getAppJournalCommentsDos().size() > 0) {
            commentTxt.setVisibility(View.VISIBLE);
            commentList.addAll(comment.getAppJournalCommentsDos());
            infoAdapter.notifyDataSetChanged();
        } else {
            commentTxt.setVisibility(View.GONE);
        }

        // Listeners are bound last, after comment and the views are set, because every handler
        // reads them.
        bindListeners();
    }

    //构建评论参数
    private String buildCommentParams(String content, String toCommentId){
        // The reply body: toCommentId is the id of the shown comment, so every reply sent from
        // this screen targets it.
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("journalId", journalId);
        params.addProperty("commentsContent", content);
        params.addProperty("toCommentId", toCommentId);
        return params.toString();
    }


    //监听
    private void bindListeners() {
        closeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and nothing is sent; the
                // reply and like buttons use the same check.
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                } else {
                    // Forwarding is allowed once. The flag is set by onTranspondSuccess, so a
                    // second tap only shows a message.
                    if (comment.isForward()) {
                        showMessage("您已经转发过此评论");
                    } else {
                        JsonObject params = new JsonObject();
                        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        params.addProperty("journalId", journalId);
                        params.addProperty("commentId", comment.getCommentsId());
                        mPresenter.forwardComment(params.toString());
                    }
                }

            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                } else {
                    showCommentWindow();
                }
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                } else {
                    JsonObject params = new JsonObject();
                    params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    params.addProperty("commentId", comment.getCommentsId());
                    params.addProperty("journalId", journalId);
                    // The count is -1 when the comment is already liked and +1 otherwise. The
                    // local like flag only flips in onLikeSuccess, so taps made before a reply
                    // arrives all send the same count.
                    params.addProperty("count", comment.isLike() ? -1 : 1);
                    mPresenter.likeComment2(params.toString());
                }

            }
        });

    }

    /**
     * Opens the reply popup, shows the keyboard for it, dims the activity while the popup is open,
     * and sends the text as a reply to this comment.
     */
    private void showCommentWindow(){
        final AddCommonNoAddressWindow addWindow = new AddCommonNoAddressWindow(getActivity());
        // Anchored to the first child of the content view and centred on the screen.
        addWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置

        // The keyboard is requested 500 ms after the popup is shown and is aimed at the popup's
        // input field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(getActivity(), addWindow.getInputEdit());
            }
        }, 500);

        // Lowers the activity window's alpha to 0.6 while the popup is open; the dismiss listener
        // sets it back to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        addWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        addWindow.setOnSendListsner(new AddCommonNoAddressWindow.OnSendClickListsner() {
            @Override
            public void onClick(String text) {
                KeyboardUtils.hideKeyboard(getActivity(), addWindow.getInputEdit());
                // The keyboard is hidden before the popup is dismissed, while the input field is
                // still on screen.
                mPresenter.submitComment(buildCommentParams(text, comment.getCommentsId()));
                addWindow.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The reply window is opened from DelayedTask's onDelayed callback rather than directly in
        // onResume.
        new DelayedTask(200) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                if(addCommon)showCommentWindow();
            }
        };
    }

    @Override
    public void showLoading() {
        closeLayout.getBuilder().loadText("加载中...");
        closeLayout.show();
    }

    @Override
    public void hideLoading() {
        // Guarded with a null check because closeLayout is only assigned inside initData.
        if (closeLayout != null) closeLayout.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    /**
     * Lets the anonymous listeners get the activity, because inside them this refers to the
     * listener.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Marks the comment as forwarded so the forward button refuses again, and adds one to the
     * shown count; for example, 0 becomes 1 and the label changes from "转发" to "1".
     */
    @Override
    public void onTranspondSuccess() {
        showMessage("转发成功");
        comment.setForward(true);
        comment.setForwardingNumber(comment.getForwardingNumber() + 1);
        btn1Num.setText(comment.getForwardingNumber() == 0 ? "转发" : String.valueOf(comment.getForwardingNumber()));
    }

    @Override
    public void onLikeSuccess() {
        // Flips the like flag and moves the count with it. For example, liked with 5 becomes
        // unliked with 4, and unliked with 0 becomes liked with 1. A count that drops back to 0
        // shows "点赞" again.
        if (comment.isLike()) {
            comment.setLike(false);
            comment.setClickCount(comment.getClickCount()-1);
        } else {
            comment.setLike(true);
            comment.setClickCount(comment.getClickCount()+1);
        }
        dianzanIcon.setImageResource(comment.isLike() ? R.drawable.social_collect_select : R.drawable.social_collect);
        btn3Num.setText(comment.getClickCount() == 0 ? "点赞" : String.valueOf(comment.getClickCount()));
    }

    @Override
    public void onAddSuccess() {
        showMessage("评论成功");
    }

}
