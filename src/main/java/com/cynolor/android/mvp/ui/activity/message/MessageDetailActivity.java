/*
 * Shows one message in full with its comments below it, and lets the user comment, like, forward,
 * share, report, block its author or delete it. initData parses the message from the launching
 * intent, then setupViews builds a header view and asks the presenter for comments. The presenter
 * answers through the View2 callbacks, which refill the comment list, change the shared message
 * object and its icons, or close the screen. Actions that change data check UserSession first and
 * open the login screen when no user is logged in. Leaving through back or the close button
 * returns the list position and the updated message to the caller.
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
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.di.component.MessageDetailComponentImpl;
import com.cynolor.android.di.module.MessageDetailModule;
import com.cynolor.android.util.KeyboardUtils;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.message.Comment;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.mvp.presenter.MessageDetailPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.CommentAdapter;
import com.cynolor.android.prefs.UserSession;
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
 * @des 详情和评论
 */

public class MessageDetailActivity extends BaseActivity<MessageDetailPresenter>
        implements CommentContract2.View2 {

    /**
     * Shows the message's comment count, or the word 评论 when the count is zero; set once in
     * setupViews.
     */
    @BindView(R.id.btn_2_num)
    TextView commentCountTv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.dianzan_icon)
    ImageView likeIcon;
    @BindView(R.id.edit_layout)
    LinearLayout editLayout;
    @BindView(R.id.delete_layout)
    LinearLayout deleteLayout;

    /**
     * Read from the "addCommon" intent extra; when true, the comment input window opens as soon as
     * the first comment load finishes.
     */
    private boolean addCommon = false;
    /**
     * List position passed in by the caller and handed back unchanged in finishWithResult; stays
     * -1 when the extra is absent.
     */
    private int position = -1;
    /**
     * Message parsed from the intent. The like and forward callbacks change its fields in place,
     * and finishWithResult returns it to the caller.
     */
    private Message message;
    /**
     * The same list instance is handed to CommentAdapter, so showComments refills it in place and
     * does not reassign it.
     */
    private List<Comment> comments;

    protected LoadingView loadingView;
    /**
     * Wraps the CommentAdapter so the message header can sit above the comments; showComments
     * notifies it after each refill.
     */
    private LRecyclerViewAdapter recyclerAdapter;

    /**
     * Returns 3 for any size, so the picture grid is always three columns wide; the size argument
     * is ignored.
     */
    private int getGridColumns(int size) {
        return 3;
    }

    /**
     * Builds the JSON body for a new comment from the logged-in user id, this message's id, the
     * typed text and the isOpen flag chosen in the input window.
     */
    private String buildCommentParams(String comment,int isOpen) {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("messageId", message.getMessagesId());
        obj.addProperty("commentsContent", comment);
        obj.addProperty("isOpen",isOpen);
        obj.addProperty("toUserId", "");
        return obj.toString();
    }

    /**
     * Shares a web link to this message on the chosen platform. The link carries the message id,
     * the message text is the title, and the result is reported through shareListener.
     */
    private void share3(SHARE_MEDIA media){
        UMImage thumb = new UMImage(getActivity(),"http://share.example/share/css/logo.png");
        String url = "http://share.example/share/html/messageDetail.html?messageId="+message.getMessagesId();
        UMWeb web = new UMWeb(url);
        web.setTitle(message.getMessagesContent());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("我在Lumina发现一篇不错的博文，赶快来看看吧。");//描述
        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Reloads the comments for this message; showPop is passed on to the presenter and comes back
     * to showComments to decide whether the input window opens.
     */
    private void loadComments(boolean showPop) {
        mPresenter.refreshComments(buildDetailParams(), showPop);
    }

    /**
     * Shows a toast with the platform name for success, failure and cancel; failures also log the
     * error text under the share_log tag.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage(getPlatformName(platform) + "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.i("share_log", String.valueOf(t.getMessage()));
            showMessage(getPlatformName(platform) + "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage(getPlatformName(platform) + "分享取消了");
        }
    };

    /**
     * Maps the five platforms offered in the share dialog to display names; any other platform
     * gets an empty name, so the toast shows only the suffix.
     */
    private String getPlatformName(SHARE_MEDIA media) {
        String name = "";
        switch (media) {
            case WEIXIN:
                name = "微信好友";
                break;
            case WEIXIN_CIRCLE:
                name = "朋友圈";
                break;
            case QQ:
                name = "QQ好友";
                break;
            case QZONE:
                name = "QQ空间";
                break;
            case SINA:
                name = "新浪微博";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Builds the header with author, date, text, pictures and address, sets the bottom bar icons,
     * attaches the comment list and starts the first comment load.
     */
    private void setupViews() {
        View headView = LayoutInflater.from(this).inflate(R.layout.listview_message_head_view_layout, null);

        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CircleImageView headImg = (CircleImageView) headView.findViewById(R.id.head_img);
        TextView titleTxt = (TextView) headView.findViewById(R.id.title_txt);
        TextView dateTxt = (TextView) headView.findViewById(R.id.date_txt);
        TextView summeryTxt = (TextView) headView.findViewById(R.id.summery_txt);
        XNoScrollBarGridView gridView = (XNoScrollBarGridView) headView.findViewById(R.id.grid_view);
        TextView addressTv = (TextView) headView.findViewById(R.id.address_tv);

        // Placed after inflation, so with no message the views are created but nothing is bound,
        // no adapter is attached and no comments load.
        if (message == null) {
            return;
        }

        // Avatar and nickname are set only when the author object exists; otherwise both keep
        // their layout defaults.
        if (message.getUserDO() != null) {
            Glide.with(this).load(message.getUserDO().getUserPic())
                    .apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon))
                    .into(headImg);
            titleTxt.setText(message.getUserDO().getUserNickName());
        }

        dateTxt.setText(message.getFormatDateTime());
        // A nonzero message type marks a forwarded post. The text becomes "转自@" plus the original
        // author's nickname plus the content, with the prefix made clickable.
        try {
            if (message.getMessagesType() != 0) {
                SpannableString ss = new SpannableString("转自@" + message.getOriginalAuthorUser().getUser_nick_name() + message.getMessagesContent());
                // The span covers the three characters of "转自@" plus the nickname; for a nickname
                // of length 4 it runs from 0 to 7 and leaves the content unstyled.
                ss.setSpan(new MClickText(getActivity(), 1),
                        0,
                        3 + message.getOriginalAuthorUser().getUser_nick_name().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                summeryTxt.setText(ss);
            } else {
                summeryTxt.setText(message.getMessagesContent());
            }
        } catch (Exception e) {
            // Any failure while building the forwarded text, for example a missing original
            // author, falls back to the plain content.
            e.printStackTrace();
            summeryTxt.setText(message.getMessagesContent());
        }

        // The text view is hidden when the content is empty, so a post with only pictures shows no
        // blank line.
        if (StringUtils.isEmpty(message.getMessagesContent())) {
            summeryTxt.setVisibility(View.GONE);
        } else {
            summeryTxt.setVisibility(View.VISIBLE);
        }
        // For example a count of 0 shows 评论 and a count of 12 shows "12".
        commentCountTv.setText(message.getMessagesCommentnum() == 0 ? "评论" : String.valueOf(message.getMessagesCommentnum()));

        // The like icon shows the selected drawable only when isLike is 1; onDeleteSuccess
        // switches it later.
        likeIcon.setImageResource(message.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);

        // The picture list is read without a null check, so the message must carry a list, which
        // may be empty.
        ListImageAdapter imageAdapter = new ListImageAdapter(this,
                message.getAppPicturesDoList(),
                R.layout.item_image_view,
                getGridColumns(message.getAppPicturesDoList().size()));
        gridView.setNumColumns(getGridColumns(message.getAppPicturesDoList().size()));
        gridView.setAdapter(imageAdapter);

        // Tapping a picture opens a read-only gallery of every picture URL in list order, starting
        // at the tapped index.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> images = new ArrayList<>();
                for (AppPicturesDo appPicturesDo : message.getAppPicturesDoList()) {
                    images.add(appPicturesDo.getPictureUrl());
                }
                Album.gallery(getActivity())
                        .checkedList(images)
                        .checkable(false)
                        .currentPosition(position)
                        .start();
            }
        });

        // The address is shown only when isOpen is 1; otherwise the view keeps the visibility set
        // in the layout.
        if (message.getIsOpen() == 1) {
            addressTv.setText(message.getAddress());
            addressTv.setVisibility(View.VISIBLE);
        }

        // The list starts empty, and the first loadComments result fills it through showComments.
        comments = new ArrayList<>();
        CommentAdapter adapter = new CommentAdapter(getActivity(), comments, R.layout.listview_item_message_layout);
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(recyclerAdapter);
        // The header is added after the adapter is set, so it sits as the first row above all
        // comments.
        recyclerAdapter.addHeaderView(headView);

        // Pull-to-refresh and load-more are both off; comments change only through loadComments.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);

        // Passing addCommon lets a caller open this screen straight into comment input once the
        // comments arrive.
        loadComments(addCommon);
    }

    /**
     * Request body holding only the message id, used for loading comments.
     */
    private String buildDetailParams() {
        JsonObject obj = new JsonObject();
        obj.addProperty("messageId", message.getMessagesId());
        return obj.toString();
    }

    /**
     * Request body with the user id and message id, used for deleting and also for forwarding in
     * onClick.
     */
    private String buildDeleteParams() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("messageId", message.getMessagesId());
        return obj.toString();
    }

    /**
     * Request body for a like toggle; count is -1 when the message is already liked and 1
     * otherwise.
     */
    private String buildLikeParams() {
        JsonObject obj = new JsonObject();
        obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        obj.addProperty("messageId", message.getMessagesId());
        obj.addProperty("count", message.getIsLike() == 1 ? -1 : 1);
        return obj.toString();
    }

    /**
     * Builds the action sheet for the top-right menu. The buttons on the sheet and the listener's
     * position switch must stay in the same order.
     */
    private void showEditSheet() {
        SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());

        OptionButton btn1 = new OptionButton(getActivity());
        btn1.initView("分享");

        OptionButton btn2 = new OptionButton(getActivity());
        btn2.initView("举报");

        OptionButton btn3 = new OptionButton(getActivity());
        btn3.initView("拉黑");

        OptionButton btn4 = new OptionButton(getActivity());
        btn4.initView("删除");

        // Share is always added first, so position 0 is share in every branch below.
        sheetPopWindow.addChildren(btn1);
        SheetOnClickListener onClickListener = null;

        if (UserSession.getInstance(getActivity()).isLoggedIn()) {
            // The author sees share and delete, at positions 0 and 1. Delete asks for confirmation
            // before the presenter call.
            if (UserSession.getInstance(getActivity()).getUserId().equals(message.getUserId())) {
                sheetPopWindow.addChildren(btn4);
                onClickListener = new SheetOnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        switch (position) {
                            case 0:
                                /**
                                 * 分享
                                 */
                                showShareDialog();
                                break;
                            case 1:
                                /***
                                 * 删除
                                 */
                                new XConfirm(getActivity(), "提示", "确定要删除这篇博文吗？", "立即删除", "取消") {
                                    @Override
                                    public void onClickOK() {
                                        super.onClickOK();
                                        mPresenter.deleteMessage2(buildDeleteParams());
                                    }
                                }.showDialog();
                                break;
                            default:
                                break;
                        }
                    }
                };
            } else {
                // Other logged-in users see share, report and block at positions 0, 1 and 2.
                sheetPopWindow.addChildren(btn2);
                sheetPopWindow.addChildren(btn3);
                onClickListener = new SheetOnClickListener() {
                    @Override
                    public void onClick(View v, int position) {
                        switch (position) {
                            case 0:
                                /**
                                 * 分享
                                 */
                                showShareDialog();
                                break;
                            case 1:
                                /**
                                 * 举报
                                 */
                                showReportSheet();
                                break;
                            case 2:
                                /***
                                 * 拉黑
                                 */
                                JsonObject obj = new JsonObject();
                                obj.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                                obj.addProperty("blackUserId", message.getUserId());
                                mPresenter.blockUser(obj.toString());
                                break;
                            default:
                                break;
                        }
                    }
                };
            }
        } else {
            // Without a login only share is added, so only position 0 is handled.
            onClickListener = new SheetOnClickListener() {
                @Override
                public void onClick(View v, int position) {
                    switch (position) {
                        case 0:
                            /**
                             * 分享
                             */
                            showShareDialog();
                            break;
                        default:
                            break;
                    }
                }
            };
        }

        sheetPopWindow.setOnSheetClickListener(onClickListener);
        sheetPopWindow.showSheet();
    }

    /**
     * Report sheet with five reasons. Each position maps to the same label shown on its button; an
     * unknown position sends an empty reason.
     */
    private void showReportSheet() {
        SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());

        OptionButton btn1 = new OptionButton(getActivity());
        btn1.initView("色情暴力");

        OptionButton btn2 = new OptionButton(getActivity());
        btn2.initView("广告骚扰");

        OptionButton btn3 = new OptionButton(getActivity());
        btn3.initView("人身攻击");

        OptionButton btn4 = new OptionButton(getActivity());
        btn4.initView("违法内容");

        OptionButton btn5 = new OptionButton(getActivity());
        btn5.initView("侵犯著作权");

        sheetPopWindow.addChildren(btn1);
        sheetPopWindow.addChildren(btn2);
        sheetPopWindow.addChildren(btn3);
        sheetPopWindow.addChildren(btn4);
        sheetPopWindow.addChildren(btn5);

        sheetPopWindow.setOnSheetClickListener(new SheetOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                String content = "";
                switch (position) {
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
                    default:
                        break;
                }
                // The report is sent as type 0 with title 举报, the message id as businessId and the
                // chosen reason as content.
                JsonObject reportObj = new JsonObject();
                reportObj.addProperty("businessId", message.getMessagesId());
                reportObj.addProperty("title", "举报");
                reportObj.addProperty("content", content);
                reportObj.addProperty("type", 0);
                // The author's user name is added only when the author object is present.
                if (message.getUserDO() != null) {
                    reportObj.addProperty("userName", message.getUserDO().getUserName());
                }

                mPresenter.reportMessage(reportObj.toString());
            }
        });
        sheetPopWindow.showSheet();
    }

    /**
     * Opens the comment input popup over the content view and dims the activity while it is shown.
     */
    private void showCommentWindow() {
        final AddCommonWindow addWindow = new AddCommonWindow(getActivity());
        addWindow.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);

        // The keyboard is requested 500 ms later, giving the popup time to show its input field
        // first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(getActivity(), addWindow.getInputEdit());
            }
        }, 500);

        // Dimming sets window alpha to 0.6; the dismiss listener below puts it back to 1.0
        // whenever the popup closes, including after sending.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        addWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp1);
            }
        });
        // Sending hides the keyboard, posts the comment with its isOpen choice and closes the
        // popup.
        addWindow.setOnSendListsner(new AddCommonWindow.OnSendClickListsner() {
            @Override
            public void onClick(String comment,int isOpen) {
                KeyboardUtils.hideSoftInput(getActivity(), addWindow.getInputEdit());
                String params = buildCommentParams(comment,isOpen);
                mPresenter.addComment3(params);
                addWindow.dismiss();
            }
        });
    }

    /**
     * Shows a full-screen transparent dialog with five share targets; any touch on the root layout
     * or the cancel text closes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);

        AutoRelativeLayout rootLayout = (AutoRelativeLayout) dialog.findViewById(R.id.root_layout);
        AutoLinearLayout weixinHaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.weixin_haoyou_layout);
        AutoLinearLayout pengyouquanLayout = (AutoLinearLayout) dialog.findViewById(R.id.pengyouquan_layout);
        AutoLinearLayout qqHaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_haoyou_layout);
        AutoLinearLayout qqZoneLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_zome_layout);
        AutoLinearLayout sinaLayout = (AutoLinearLayout) dialog.findViewById(R.id.sina_weibo_layout);
        TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);

        // Width and height are set to MATCH_PARENT after setContentView so the dialog covers the
        // screen and the root layout can catch outside taps.
        Window win = dialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.x_PopupAnimation);
        dialog.show();

        // The listener returns true, so the touch is consumed and the dialog closes on the first
        // touch event.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                return true;
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each target calls share3 with its platform; the labels in getPlatformName match these
        // five.
        weixinHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share3(SHARE_MEDIA.WEIXIN);
            }
        });

        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share3(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qqHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share3(SHARE_MEDIA.QQ);
            }
        });

        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share3(SHARE_MEDIA.QZONE);
            }
        });

        sinaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share3(SHARE_MEDIA.SINA);
            }
        });
    }


    /**
     * Supplies the layout this activity inflates.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_comment_layout;
    }

    /**
     * Marks the message as forwarded by the user and raises its forward count by one, so a second
     * tap on the forward button is blocked in onClick.
     */
    @Override
    public void onAddCommentSuccess() {
        message.setIsTranspondnum(1);
        message.setMessagesTranspondnum(message.getMessagesTranspondnum() + 1);
        showMessage("已转发");
    }

    /**
     * Injects the presenter through the detail component, with this activity as the view given to
     * the module.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        MessageDetailComponentImpl.builder()
                .appComponent(appComponent)
                .messageDetailModule(new MessageDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * Presenter callback with a loaded comment list; showWindow is the flag that was passed to
     * loadComments.
     */
    @Override
    public void showComments(List<Comment> comments, boolean showWindow) {
        // Clearing and refilling the shared list keeps the adapter pointed at the same instance.
        this.comments.clear();
        this.comments.addAll(comments);
        recyclerAdapter.notifyDataSetChanged();
        if (showWindow) {
            showCommentWindow();
        }
    }

    /**
     * Shows the loading view created in initData with a loading text.
     */
    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String toast) {
        Toasty.normal(this, toast).show();
    }

    /**
     * Flips isLike between 0 and 1, updates the icon and moves the like count with it. For example
     * 5 likes and isLike 0 become isLike 1 and 6 likes.
     */
    @Override
    public void onDeleteSuccess() {
        message.setIsLike(message.getIsLike() == 1 ? 0 : 1);
        likeIcon.setImageResource(message.getIsLike() == 1 ? R.drawable.social_collect_select : R.drawable.social_collect);
        // The count follows the new state: plus one after switching to liked, minus one after
        // switching to not liked.
        int num = message.getMessagesAgreenum();
        if (message.getIsLike() == 1) {
            num += 1;
        } else {
            num -= 1;
        }
        message.setMessagesAgreenum(num);
    }

    /**
     * Order matters here: the loading view and the message must exist before setupViews reads
     * them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        // The message travels as a JSON string under "detail"; if that extra is missing, Gson
        // returns null and setupViews stops early.
        String json = getIntent().getStringExtra("detail");
        message = new Gson().fromJson(json, new TypeToken<Message>() {
        }.getType());
        addCommon = getIntent().getBooleanExtra("addCommon", false);
        position = getIntent().getIntExtra("position", -1);
        setupViews();
    }

    /**
     * Shows a sent toast and reloads the comments without opening the input window.
     */
    @Override
    public void onLikeSuccess() {
        showMessage("已发送");
        loadComments(false);
    }

    /**
     * Shows a toast, then closes the screen after a 300 ms delay so the toast can appear first.
     */
    @Override
    public void onTranspondSuccess() {
        showMessage("已举报");
        new DelayedTask(300) {
            @Override
            public void onDelayed() {
                super.onDelayed();

                finish();
            }
        };
    }

    @Override
    public void hideLoading() {
        // Checked because hideLoading can run before initData has created the loading view.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    /**
     * Shows a toast, then closes the screen after a 300 ms delay.
     */
    @Override
    public void onReportSuccess() {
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
     * Returns this activity, so anonymous listeners can reach it as a Context.
     */
    public Activity getActivity() {
        return this;
    }

    // 删帖成功后关闭页面
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Handles the bottom bar and top bar buttons. Login-gated actions set intent to the login
     * screen instead, and it is started once after the switch.
     */
    @OnClick({R.id.btn_2, R.id.btn_3, R.id.btn_1, R.id.delete_layout, R.id.edit_layout, R.id.login_close_layout})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_1:
                // Forwarding needs a login, a message type of 0 and no earlier forward by this
                // user. It then asks for confirmation and sends the user id and message id.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    if (message.getMessagesType() != 0) {
                        showMessage("这是你自己发布的博文哦");
                        return;
                    }
                    if(message.getIsTranspondnum() > 0){
                        showMessage("您已经转发过此篇博文");
                        return;
                    }

                    new XConfirm(getActivity(), "提示", "是否转发这篇博文？", "转发", "取消") {
                        @Override
                        public void onClickOK() {
                            super.onClickOK();
                            mPresenter.transpondMessage2(buildDeleteParams());
                        }
                    }.showDialog();
                } else {
                    // Without a login, each gated button opens the code-login screen instead of
                    // acting.
                    intent = new Intent(getActivity(), LoginByCodeActivity.class);
                }
                break;
            case R.id.btn_2:
                // Commenting opens the input popup directly; comments are reloaded only when the
                // presenter reports back.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    showCommentWindow();
                } else {
                    intent = new Intent(getActivity(), LoginByCodeActivity.class);
                }
                break;
            case R.id.btn_3:
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    // Like toggles: buildLikeParams sends -1 or 1 from the current isLike, and
                    // onDeleteSuccess changes the local state.
                    mPresenter.likeMessage2(buildLikeParams());
                } else {
                    intent = new Intent(getActivity(), LoginByCodeActivity.class);
                }
                break;
            case R.id.delete_layout:
                // This delete button calls the presenter directly, with no confirmation, unlike
                // the delete entry in the action sheet.
                mPresenter.deleteMessage2(buildDeleteParams());
                break;
            case R.id.edit_layout:
                showEditSheet();
                break;
            // The close button goes through finishWithResult so the caller still gets the updated
            // message.
            case R.id.login_close_layout:
                finishWithResult();
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Returns result code 200 with the original position and the current message, so the caller
     * can replace that row in its list.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        // The message is put in as an intent extra, so Message must be Parcelable or Serializable
        // for this call to compile.
        intent.putExtra("entity", message);
        setResult(200, intent);
        finish();
    }

    /**
     * Back also returns the updated message instead of finishing with no result.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Runs on every resume, so the menu appears after returning from the login screen without
     * recreating the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The menu is shown only to logged-in users.
        if (UserSession.getInstance(getActivity()).isLoggedIn()) {
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
        }
    }
}
