/*
 * Shows one question post (an AskEntity passed in as JSON under the "detail" extra) as a header
 * row above its comment list, and lets the user comment, like, forward, adopt answers, share,
 * report, block or delete through the injected QuestionDetailPresenter. initData parses the entity
 * and calls initHeader, which builds the header and list adapters and then asks the presenter for
 * comments through requestCollect. The presenter reports back through the QuestionContract.View2
 * callbacks, which update askEntity, the comments list and the bottom-bar views in place.
 * askEntity is the shared state that every JSON builder reads and every success callback mutates,
 * and it is returned to the caller by finishWithResult.
 */
package com.cynolor.android.mvp.ui.activity.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerQuestionDetailComponent;
import com.cynolor.android.di.module.QuestionDetailModule;
import com.cynolor.android.mvp.contract.QuestionContract;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.model.entity.question.QuestionComment;
import com.cynolor.android.mvp.presenter.QuestionDetailPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.QuestionCommentAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.KeyboardUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.AddCommonWindow;
import com.cynolor.android.widget.CircleImageView;
import com.cynolor.android.widget.ListImageAdapter;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.MClickText;
import com.cynolor.android.widget.upload.XNoScrollBarGridView;
import com.cynolor.android.widget.XConfirm;
import com.cynolor.android.widget.actionsheet.OptionButton;
import com.cynolor.android.widget.actionsheet.SheetOnClickListener;
import com.cynolor.android.widget.actionsheet.SheetPopWindow;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.album.Album;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  互问详情页面
 * @see BaseActivity
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter> implements     QuestionContract.View2 {

    /**
     * Set once in initData from the intent; null if the "detail" extra is missing. Like, forward
     * and count state are then mutated here by the success callbacks.
     */
    private AskEntity askEntity;

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    /**
     * Created in initHeader; showAdoptResult calls notifyItemChanged on it directly with an index
     * into comments.
     */
    private QuestionCommentAdapter commentAdapter;

    /**
     * Wraps commentAdapter so a header view can sit above the comment rows; full refreshes in
     * showCommentList go through this wrapper.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;

    protected LoadingView loadingView;

    /**
     * Handed to commentAdapter in initHeader. showCommentList refills this same instance in place
     * instead of assigning a new list.
     */
    private List<QuestionComment> comments;

    @BindView(R.id.btn_2_num)
    TextView commentCountTv;

    @BindView(R.id.dianzan_icon)
    ImageView likeIcon;

    /**
     * List position supplied by the opening screen (-1 if absent); it is only echoed back in
     * finishWithResult.
     */
    private int position;

    /**
     * Read from the "addCommon" extra and forwarded to the first comment request; when the
     * presenter then answers showCommentList with addCount true, the comment popup opens right
     * after loading.
     */
    private boolean addCommon = false;

    // the picture grid always uses three columns
    private int getColumnCount(int length) {
        return 3;
    }

    /**
     * Body for addComment4: the commenter is the logged-in user and toUserId is always the
     * question's author. isOpen is whatever flag AddCommonWindow reported.
     */
    private String buildCommentJson(String str, int isOpen) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("questionsId", askEntity.getQuestionsId());
        obj.addProperty("commentsContent", str);
        obj.addProperty("isOpen", isOpen);
        obj.addProperty("toUserId", askEntity.getUserId());
        return obj.toString();
    }

    /**
     * Shares a web page keyed by the question id, with the question title, a fixed thumbnail and a
     * fixed description. The outcome is reported through shareListener.
     */
    private void shareTo(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(getActivity(), "http://share.research-app.example/share/css/logo.png");
        UMWeb web = new UMWeb("http://share.research-app.example/share/html/questionDetail.html?questionId="+ askEntity.getQuestionsId());
        web.setTitle(askEntity.getTitle());
        web.setThumb(image);
        web.setDescription("我在问学发现一个不错的问答，赶快来看看吧。");
        new ShareAction(getActivity()).setPlatform(share_media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();

    }

    /**
     * Each outcome becomes a toast naming the platform; onError also logs the throwable's message,
     * wrapped in String.valueOf so a null message does not fail.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showMessage(getPlatformName(share_media) + "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("share_log",String.valueOf(throwable.getMessage()));
            showMessage(getPlatformName(share_media) + "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showMessage(getPlatformName(share_media) + "分享取消了");
        }
    };

    /**
     * Every comment reload goes through here; the boolean is passed straight to the presenter as
     * its second argument.
     */
    private void requestCollect(boolean isCollect) {
        mPresenter.refreshComments(buildQuestionIdJson(), isCollect);
    }

    /**
     * Maps the five SHARE_MEDIA values offered in showShareDialog to display names; any other
     * value yields an empty string, so the toast shows only the suffix.
     */
    private String getPlatformName(SHARE_MEDIA share_media) {
        String result = "";
        switch (share_media) {
            case WEIXIN_CIRCLE:
                result = "朋友圈";
                break;
            case WEIXIN:
                result = "微信好友";
                break;
            case QZONE:
                result = "QQ空间";
                break;
            case QQ:
                result = "QQ好友";
                break;
            case SINA:
                result = "新浪微博";
                break;
        }
        return result;
    }

    /**
     * Builds the header from askEntity and binds the bottom-bar views. It also creates the comment
     * adapters and wires the adopt listener, then issues the first comment request, so it must run
     * after askEntity is set.
     */
    private void initHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.listview_head_view_layout, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView topTxt = headerView.findViewById(R.id.top_txt);
        CircleImageView headImg = headerView.findViewById(R.id.head_img);
        TextView titleTxt = headerView.findViewById(R.id.title_txt);
        TextView dateTxt = headerView.findViewById(R.id.date_txt);
        TextView summeryTxt = headerView.findViewById(R.id.summery_txt);
        XNoScrollBarGridView noScrollView = headerView.findViewById(R.id.grid_view);
        TextView addressTxt = headerView.findViewById(R.id.address_tv);
        // The header views are looked up before this check, but with no entity nothing is filled,
        // the list adapters are never created and no comments are requested.
        if (askEntity == null) return;
        topTxt.setText(askEntity.getTitle());
        if (askEntity.getUserDO() != null) {
            Glide.with(this).load(askEntity.getUserDO().getUserPic()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(headImg);
            titleTxt.setText(askEntity.getIsHide() == 1 ? "匿名用户" : askEntity.getUserDO().getUserNickName());
        }
        dateTxt.setText(askEntity.getFormatDateTime());
        // A non-zero questionsType marks reposted content, prefixed with "转自@" and the original
        // author. The prefix is wrapped in an MClickText span.
        if (askEntity.getQuestionsType() != 0) {
            try {
                SpannableString ss;
                if(askEntity.getIsHide()==1){
                    ss = new SpannableString("转自@匿名用户" + askEntity.getQuestionsContent());
                    ss.setSpan(new MClickText(getActivity(),1), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    // The span end is nickname length + 3 so it covers "转自@" plus the nickname;
                    // e.g. nickname "Ann" gives a span over characters 0..6, that is "转自@Ann".
                    ss = new SpannableString("转自@" + askEntity.getOriginalAuthorUser().getUser_nick_name() + askEntity.getQuestionsContent());
                    ss.setSpan(new MClickText(getActivity(),1), 0, askEntity.getOriginalAuthorUser().getUser_nick_name().length()+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                summeryTxt.setText(ss);
            } catch (Exception e) {
                e.printStackTrace();
                summeryTxt.setText(askEntity.getQuestionsContent());
            }
        } else {
            summeryTxt.setText(askEntity.getQuestionsContent());
        }
        if (StringUtils.isEmpty(askEntity.getQuestionsContent())) {
            summeryTxt.setVisibility(View.GONE);
        } else {
            summeryTxt.setVisibility(View.VISIBLE);
        }
        // A zero count shows the word "评论" instead of "0".
        commentCountTv.setText(askEntity.getQuestionsCommentnum() == 0 ? "评论" : String.valueOf(askEntity.getQuestionsCommentnum()));
        // isLike == 1 selects the filled icon; onLikeSuccess uses the same rule after flipping the
        // flag.
        likeIcon.setImageResource(askEntity.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        ListImageAdapter gridAdapter = new ListImageAdapter(this, askEntity.getAppQuestionsPicturesDos(), R.layout.item_image_view, getColumnCount(askEntity.getAppQuestionsPicturesDos().size()));
        noScrollView.setNumColumns(getColumnCount(askEntity.getAppQuestionsPicturesDos().size()));
        noScrollView.setAdapter(gridAdapter);
        // Tapping any picture opens a read-only gallery over all of the question's picture URLs,
        // starting at the tapped index.
        noScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ArrayList<String> fileLists = new ArrayList<>();
                for (AppPicturesDo entity : askEntity.getAppQuestionsPicturesDos()) {
                    fileLists.add(entity.getPictureUrl());
                }
                Album.gallery(getActivity())
                        .checkedList(fileLists)
                        .checkable(false)
                        .currentPosition(i)
                        .start();
            }
        });
        // The address appears only when isOpen is 1; otherwise the view keeps its layout default.
        if (askEntity.getIsOpen() == 1) {
            addressTxt.setText(askEntity.getAddress());
            addressTxt.setVisibility(View.VISIBLE);
        }
        comments = new ArrayList<>();
        commentAdapter = new QuestionCommentAdapter(getActivity(), comments, R.layout.listview_item_question_layout, askEntity.getUserId());
        lRecyclerAdapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(lRecyclerAdapter);
        // The header is added after the adapter is attached; adapter positions reported by rows
        // therefore include the header rows, hence the offset used in onAdopt.
        lRecyclerAdapter.addHeaderView(headerView);
        // The full comment list comes in one response, so pull-to-refresh and paging are both off.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        commentAdapter.setAdoptListener(new QuestionCommentAdapter.CommentAdoptListener() {
            @Override
            public void onAdopt(int position) {
                if(UserSession.getInstance(getActivity()).isLogin()){
                    // the reported position is offset by two header rows
                    final QuestionComment comment = comments.get(position - 2);
                    JsonObject obj = new JsonObject();
                    obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    // Sends the opposite of the current state: a comment with isAdopt 0 sends 1
                    // and passes true to the presenter, and one with 1 sends 0 and passes false.
                    obj.addProperty("isAdopt", comment.getIsAdopt() == 0 ? 1 : 0);
                    obj.addProperty("commentnumId", comment.getCommentsId());
                    // The list index (position - 2), not the adapter position, goes to the
                    // presenter; showAdoptResult indexes comments and commentAdapter with the
                    // value it gets back.
                    mPresenter.adoptAnswer(comment.getIsAdopt() == 0, position - 2, obj.toString());

                }else {
                    // Logged-out users are sent to the login screen and nothing is requested.
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                }
            }
        });
        // The first comment load; addCommon decides whether the comment popup may open once the
        // list arrives.
        requestCollect(addCommon);
    }

    /**
     * Body for a comment reload, holding only the question id.
     */
    private String buildQuestionIdJson() {
        JsonObject object = new JsonObject();
        object.addProperty("questionsId", askEntity.getQuestionsId());
        return object.toString();
    }

    private String buildTranspondJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("questionsId", askEntity.getQuestionsId());
        return obj.toString();
    }

    /**
     * Delete uses the key "questionId", unlike the "questionsId" used by the other builders.
     */
    private String buildDeleteJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("questionId", askEntity.getQuestionsId());
        return obj.toString();
    }

    /**
     * count is the requested new like state: 1 to like when isLike is not 1, and 0 to unlike when
     * it is.
     */
    private String buildLikeJson() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("questionsId", askEntity.getQuestionsId());
        obj.addProperty("count", askEntity.getIsLike() == 1 ? 0 : 1);
        return obj.toString();
    }

    /**
     * Opens the comment popup centred over the content root, dims the activity window to alpha 0.6
     * while it is open and restores alpha 1 on dismiss.
     */
    private void showCommentWindow() {
        final AddCommonWindow commonWindow = new AddCommonWindow(getActivity());
        commonWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER,
                0, 0);
        // The keyboard is requested 500 ms after the popup is shown, once the popup and its input
        // field have been placed on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(getActivity(), commonWindow.getInputEdit());
            }
        }, 500);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        // Resetting alpha in the dismiss listener covers every way the popup closes, including the
        // send path below.
        commonWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        commonWindow.setOnSendListsner(new AddCommonWindow.OnSendClickListsner() {
            @Override
            public void onClick(String content, int isOpenNum) {
                KeyboardUtils.hideKeyboard(getActivity(), commonWindow.getInputEdit());
                // The keyboard is hidden before dismissing so it does not stay up over the
                // activity; the result comes back through a presenter callback.
                mPresenter.addComment4(buildCommentJson(content, isOpenNum));
                commonWindow.dismiss();
            }
        });
    }

    /**
     * The set of options depends on login and ownership. SheetPopWindow reports clicks by index in
     * the order children were added, so each listener's switch must match that order.
     */
    private void showMoreSheet() {
        final SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());
        OptionButton button1 = new OptionButton(getActivity());
        button1.initView("分享");
        OptionButton button2 = new OptionButton(getActivity());
        button2.initView("举报");
        OptionButton button3 = new OptionButton(getActivity());
        button3.initView("拉黑");
        OptionButton button4 = new OptionButton(getActivity());
        button4.initView("删除");
        // Share is always first, so index 0 means share in all three listeners.
        sheetPopWindow.addChildren(button1);
        SheetOnClickListener listener;
        if(UserSession.getInstance(getActivity()).isLogin()){
            // Owners get share and delete (indices 0 and 1). Delete asks for confirmation before
            // calling deleteMessage3.
            if(UserSession.getInstance(getActivity()).getUserId().equals(askEntity.getUserId())){
                sheetPopWindow.addChildren(button4);
                listener = new SheetOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        switch (which){
                            case 0:
                                showShareDialog();
                                break;
                            case 1:
                                new XConfirm(getActivity(), "提示", "确定要删除这个提问吗？", "立即删除", "取消") {
                                    @Override
                                    public void onClickOK() {
                                        super.onClickOK();
                                        mPresenter.deleteMessage3(buildDeleteJson());
                                    }
                                }.showDialog();
                                break;
                        }
                    }
                };
            }else {
                // Other logged-in users get share, report and block at indices 0, 1 and 2.
                sheetPopWindow.addChildren(button2);
                sheetPopWindow.addChildren(button3);
                listener = new SheetOnClickListener() {
                    @Override
                    public void onClick(View view, int which) {
                        switch (which) {
                            case 0:
                                showShareDialog();
                                break;
                            case 1:
                                showReportSheet();
                                break;
                            case 2:
                                // Blocking targets the question's author on behalf of the
                                // logged-in user; success leads to onBlackSuccess, which closes
                                // the screen.
                                JsonObject obj = new JsonObject();
                                obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                                obj.addProperty("blackUserId", askEntity.getUserId());
                                mPresenter.pullBlack2(obj.toString());
                                break;
                        }
                    }
                };
            }
        }else {
            // Logged-out users see only the share option, so only index 0 is handled.
            listener = new SheetOnClickListener() {
                @Override
                public void onClick(View view, int which) {
                    switch (which){
                        case 0:
                            showShareDialog();
                            break;
                    }
                }
            };
        }
        sheetPopWindow.setOnSheetClickListener(listener);
        sheetPopWindow.showSheet();
    }

    /**
     * Five report reasons; the click index picks the matching text, in the same order the buttons
     * were added.
     */
    private void showReportSheet() {
        final SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());

        OptionButton button1 = new OptionButton(getActivity());
        button1.initView("色情暴力");
        OptionButton button2 = new OptionButton(getActivity());
        button2.initView("广告骚扰");

        OptionButton button3 = new OptionButton(getActivity());
        button3.initView("人身攻击");

        OptionButton button4 = new OptionButton(getActivity());
        button4.initView("违法内容");

        OptionButton button5 = new OptionButton(getActivity());
        button5.initView("侵犯著作权");

        sheetPopWindow.addChildren(button1);
        sheetPopWindow.addChildren(button2);
        sheetPopWindow.addChildren(button3);
        sheetPopWindow.addChildren(button4);
        sheetPopWindow.addChildren(button5);
        sheetPopWindow.setOnSheetClickListener(new SheetOnClickListener() {
            @Override
            public void onClick(View view, int which) {
                // An index outside 0..4 leaves content empty, and the report is still sent.
                String content = "";
                switch (which) {
                    case 0:
                        content = "色情暴力";
                        break;
                    case 1:
                        content = "广告骚扰";
                        break;
                    case 2:
                        content = "人身攻击";
                        break;
                    case 3:
                        content = "违法内容";
                        break;
                    case 4:
                        content = "侵犯著作权";
                        break;
                }
                JsonObject object = new JsonObject();
                object.addProperty("businessId", askEntity.getQuestionsId());
                object.addProperty("title", "举报");
                object.addProperty("content", content);
                object.addProperty("type",0);
                // userName is omitted when the author object is missing; the rest of the report
                // body does not depend on it.
                if (askEntity.getUserDO() != null) {
                    object.addProperty("userName", askEntity.getUserDO().getUserName());
                }
                mPresenter.report2(object.toString());
            }
        });
        sheetPopWindow.showSheet();
    }

    /**
     * Full-screen transparent dialog with one row per share target; touching the backdrop or
     * tapping cancel closes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog() {
        final Dialog shareDialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        shareDialog.setContentView(R.layout.share_dialog_layout);
        final AutoRelativeLayout rootLayout = shareDialog.findViewById(R.id.root_layout);
        final AutoLinearLayout haoyouLayout = shareDialog.findViewById(R.id.weixin_haoyou_layout);
        final AutoLinearLayout pengyouquanLayout = shareDialog.findViewById(R.id.pengyouquan_layout);
        final AutoLinearLayout qqLayout = shareDialog.findViewById(R.id.qq_haoyou_layout);
        final AutoLinearLayout qqZoneLayout = shareDialog.findViewById(R.id.qq_zome_layout);
        final AutoLinearLayout sinaLayout = shareDialog.findViewById(R.id.sina_weibo_layout);
        final TextView cancelTv = shareDialog.findViewById(R.id.cancel_tv);
        Window window = shareDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.x_PopupAnimation);
        shareDialog.show();
        // The root layout covers the whole screen, so a touch that no child handles falls through
        // to it and closes the dialog; returning true consumes the event.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                shareDialog.dismiss();
                return true;
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        // The platform rows call shareTo without dismissing the dialog.
        haoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
        sinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.SINA);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_question_comment_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with a module bound to this view and injects mPresenter; the
        // base activity needs this before any presenter call.
        DaggerQuestionDetailComponent.builder().appComponent(appComponent).questionDetailModule(new QuestionDetailModule(this)).build().inject(this);
    }

    /**
     * Replaces the comment rows with the presenter's list; addCount true then opens the comment
     * popup, as requested by addCommon on the first load.
     */
    @Override
    public void showCommentList(List<QuestionComment> comments, boolean addCount) {
        this.comments.clear();
        this.comments.addAll(comments);
        // Notifies the wrapper rather than commentAdapter so the header-aware adapter recomputes
        // all its positions.
        lRecyclerAdapter.notifyDataSetChanged();
        if (addCount) {
            showCommentWindow();
        }
    }

    /**
     * position is the list index sent from onAdopt. result true marks the comment adopted and
     * false un-adopts it, e.g. result false sets isAdopt to 0 and shows "已取消采纳".
     */
    @Override
    public void showAdoptResult(boolean result,int position) {
        QuestionComment comment = comments.get(position);
        comment.setIsAdopt(result?1:0);
        showMessage(result?"已采纳":"已取消采纳");
        comments.set(position,comment);
        commentAdapter.notifyItemChanged(position);
    }


    @Override
    public void showLoading() {
        // loadingView is built in initData, so this assumes initData has run before any loading is
        // shown.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    /**
     * Marks the question as forwarded and bumps its forward count; the btn_1 check on
     * getIsTranspondnum() then blocks a second forward.
     */
    @Override
    public void onCommentSuccess() {
        askEntity.setIsTranspondnum(1);
        askEntity.setQuestionsTranspondnum(askEntity.getQuestionsTranspondnum() + 1);
        showMessage("已转发");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        // The TypeToken gives Gson the full AskEntity type; a missing extra yields a null entity,
        // and initHeader then returns early.
        askEntity = new Gson().fromJson(getIntent().getStringExtra("detail"),new TypeToken<AskEntity>(){}.getType());
        position = getIntent().getIntExtra("position", -1);
        // Must be read before initHeader, which passes it to the first comment request.
        addCommon = getIntent().getBooleanExtra("addCommon", false);
        initHeader();
    }

    /**
     * Runs after likeMessage8 succeeds: flips isLike, swaps the icon and moves the agree count by
     * one, e.g. isLike 0 with 5 agrees becomes isLike 1 with 6.
     */
    @Override
    public void onLikeSuccess() {
        askEntity.setIsLike(askEntity.getIsLike() == 1 ? 0 : 1);
        likeIcon.setImageResource(askEntity.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        int num = askEntity.getQuestionsAgreenum();
        if (askEntity.getIsLike() == 1) {
            num++;
        } else {
            num--;
        }
        askEntity.setQuestionsAgreenum(num);
    }

    /**
     * Shows a toast and reloads the comments, passing false so this reload does not reopen the
     * comment popup.
     */
    @Override
    public void onDeleteSuccess() {
        showMessage("已发送");
        requestCollect(false);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * Shows the deletion toast, then after 500 ms sets result code 200 with an empty intent and
     * finishes, so no position or entity is returned here, unlike finishWithResult.
     */
    @Override
    public void onLoadFinished() {
        showMessage("问答已删除");
        new DelayedTask(500) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                setResult(200, new Intent());
                finish();
            }
        };
    }

    /**
     * Closes the screen 300 ms after the report toast.
     */
    @Override
    public void onReportSuccess() {
        showMessage("已举报");
        new DelayedTask(300) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                finish();
            }
        };
    }

    /**
     * Closes the screen 300 ms after the block toast, since the blocked author's question is the
     * one on show.
     */
    @Override
    public void onBlackSuccess() {
        showMessage("已拉黑");
        new DelayedTask(300) {
            @Override
            public void onDelayed() {
                super.onDelayed();
                finish();
            }
        };
    }

    /**
     * Gives the anonymous listeners and helpers a context reference without qualifying this.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Returns the caller's position and the mutated askEntity with result code 200, so the list
     * screen can update its row; the back key and the close button both end here.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("entity", askEntity);
        setResult(200, intent);
        finish();
    }

    /**
     * Handles the close button, the more-options button and the three bottom-bar buttons; btn_1,
     * btn_2 and btn_3 each send logged-out users to the login screen first.
     */
    @OnClick({R.id.login_close_layout, R.id.edit_layout, R.id.btn_1, R.id.btn_2, R.id.btn_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case 4:
                showMessage("这是你自己发布的提问哦");
                break;
            case R.id.login_close_layout:
                finishWithResult();
                break;
            case R.id.edit_layout:
                showMoreSheet();
                break;
            // Forward checks run in order: login, then non-zero questionsType (reposted content),
            // then an earlier forward; only if all pass is a confirmation shown before
            // transpondMessage8.
            case R.id.btn_1:
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                if(askEntity.getQuestionsType()!=0){
                    showMessage("这是你自己发布的博文哦");
                    return;
                }
                if (askEntity.getIsTranspondnum() > 0) {
                    showMessage("您已经转发过这个提问");
                    return;
                }
                new XConfirm(getActivity(), "提示", "是否转发这个提问？", "转发", "取消") {
                    @Override
                    public void onClickOK() {
                        super.onClickOK();
                        mPresenter.transpondMessage8(buildTranspondJson());
                    }
                }.showDialog();
                break;
            case R.id.btn_2:
                // Commenting opens the same popup used after loading; its send button calls
                // addComment4.
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                showCommentWindow();
                break;
            case R.id.btn_3:
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    return;
                }
                // buildLikeJson asks for the opposite of the current like state; the local state
                // changes only when onLikeSuccess runs.
                mPresenter.likeMessage8(buildLikeJson());
                break;
            default:
                break;
        }
    }

    /**
     * Back goes through finishWithResult so the caller gets the updated entity in place of a bare
     * cancel.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

}
