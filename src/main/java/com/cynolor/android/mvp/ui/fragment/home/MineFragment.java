/*
 * Runs the profile tab, which switches between a logged-in and a logged-out layout on each resume
 * and shows the user's avatar, name, level and activity counts from UserSession and the presenter.
 * Clicks go through one @OnClick handler. Most targets check login first and open the login screen
 * if the user is not logged in. Changing the avatar is a chain: sheet, then gallery picker or
 * camera, then a Durban crop that returns via onActivityResult, then an OSS upload on a worker
 * thread. A Handler brings the result back so the presenter can save it, and showIconResult shows
 * it. Sharing asks the presenter for share data, then opens a dialog that hands the chosen
 * platform to the UMeng ShareAction.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.ShareEntity;
import com.cynolor.android.mvp.model.entity.StatisticsEntity;
import com.cynolor.android.mvp.presenter.MineFragmentPresenter;
import com.cynolor.android.mvp.ui.activity.collection.CollectionGoodActivity;
import com.cynolor.android.mvp.ui.activity.collection.CollectionPaperActivity;
import com.cynolor.android.mvp.ui.activity.collection.CollectionPeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.collection.CollectionResourceActivity;
import com.cynolor.android.mvp.ui.activity.collection.DownloadPDFActivity;
import com.cynolor.android.mvp.ui.activity.mine.MineAskActivity;
import com.cynolor.android.mvp.ui.activity.mine.MineCommentActivity;
import com.cynolor.android.mvp.ui.activity.mine.MineMessageActivity;
import com.cynolor.android.mvp.ui.activity.mine.MineTranspondActivity;
import com.cynolor.android.mvp.ui.activity.system.SettingActivity;
import com.cynolor.android.mvp.ui.activity.user.EditUserInfoActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.activity.user.OrderActivity;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.actionsheet.OptionButton;
import com.cynolor.android.widget.actionsheet.SheetOnClickListener;
import com.cynolor.android.widget.actionsheet.SheetPopWindow;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import com.cynolor.android.di.component.DaggerMineComponent;
import com.cynolor.android.di.module.AddIconModule;
import com.cynolor.android.mvp.contract.MineShareContract;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.OssUploader;
import com.cynolor.android.util.StringUtils;
import es.dmoral.toasty.Toasty;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.UUID;

public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineShareContract.View2 {

    @BindView(R.id.mine_logo_iv)
    RoundedImageView logoIv;
    @BindView(R.id.mine_name)
    TextView name;
    @BindView(R.id.mine_level)
    TextView level;
    @BindView(R.id.social_send_note_tv)
    TextView messageCount;
    @BindView(R.id.social_issue_tv)
    TextView askCountTv;
    @BindView(R.id.social_comment_tv)
    TextView commentCount;
    @BindView(R.id.social_transmit_tv)
    TextView tranCountTv;

    /**
     * Not bound by ButterKnife; initData builds it. hideLoading null-checks it because it may run
     * before initData has set it.
     */
    protected LoadingView loadingView;
    @BindView(R.id.login_llay)
    LinearLayout loginLlay;
    @BindView(R.id.unlogin_llay)
    LinearLayout unloginLlay;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;


    /**
     * Passed unchanged to Durban as the output directory of every crop.
     */
    private String cropDir = "";
    /**
     * Set on the main thread in onActivityResult to the first cropped file. uploadAvatar then
     * reads it from its worker thread as the local file to upload.
     */
    private String selectedImagePath = "";

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mine_layout, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger graph and injects mPresenter. AddIconModule receives this fragment,
        // which implements the View2 contract. mPresenter is only usable after this injection.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .addIconModule(new AddIconModule(this))
                .build()
                .inject(this);
    }


    /**
     * The presenter calls this after updateUserIcon succeeds. It shows a toast and loads the
     * uploaded image URL straight into the avatar view.
     */
    @Override
    public void showIconResult(String imgUrl) {
        showMessage("头像修改成功");
        Glide.with(getActivity())
                .load(imgUrl)
                .into(logoIv);
    }

    @Override
    public void showLoading() {
        // The loading text is set again before every show, so each call displays the same label
        // whatever was set before.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) loadingView.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // result of the crop started in startCrop
            case 200: {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> path = Durban.parseResult(data);
                    // A cancelled crop, a null list or an empty list starts no upload, so the
                    // avatar stays as it was. Only the first cropped path is used.
                    if (path != null && path.size() > 0) {
                        selectedImagePath = path.get(0);
                        uploadAvatar();
                    }
                }
            }
            break;
        }
    }

    /**
     * Builds a JSON body holding the uploaded picture URL and the session's userId. The URL is
     * also passed on its own to updateUserIcon.
     */
    private void uploadUserPic(final String pic) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userPic", pic);
        jsonObject.addProperty("userId", UserSession.from(getActivity()).getUserId());
        mPresenter.updateUserIcon(jsonObject.toString(), pic);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the fragment has lost its activity are dropped. Both
            // branches need getActivity for the session lookup or the toast.
            if (getActivity() == null) return;
            switch (msg.what) {
                // Code 291 carries the complete image URL built in onUploadSuccess as msg.obj.
                // Code 292 has no payload and only reports failure.
                case 291: {
                    final String s = (String) msg.obj;
                    uploadUserPic(s);
                }
                break;
                case 292: {
                    showMessage("头像上传失败，请重新上传");
                }
                break;
            }
        }

    };

    /**
     * Starts a new thread that uploads selectedImagePath under a fixed OSS folder, using a random
     * UUID name with a .jpeg suffix so each upload gets a new name. The uploader callbacks never
     * touch views; they only post codes 291 or 292 to the handler.
     */
    private void uploadAvatar() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                new OssUploader() {
                    @Override
                    public void onUploadSuccess(String fileName) {
                        super.onUploadSuccess(fileName);
                        Message msg = new Message();
                        msg.what = 291;
                        // The public URL is the "cynolor.oss" system property, or the built-in
                        // default when that property is unset, followed directly by the returned
                        // fileName. For example, a prefix "P/" and fileName "x.jpeg" give
                        // "P/x.jpeg".
                        msg.obj = System.getProperty("cynolor.oss", "http://oss-bucket.example/") + fileName;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onUploadFailure(String fileName, String errorMessage) {
                        super.onUploadFailure(fileName, errorMessage);
                        handler.sendEmptyMessage(292);
                    }

                }.upload(getActivity(),
                        "root/user_img/account_img/",
                        UUID.randomUUID().toString() + ".jpeg",
                        selectedImagePath);
            }


        }.start();

    }

    /**
     * Builds a two-option action sheet each time the avatar is tapped. The click position follows
     * the order in which the options are added below.
     */
    private void showAvatarSheet() {
        SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());
        OptionButton chooseFromAlbum = new OptionButton(getActivity());
        chooseFromAlbum.initView("相册");
        OptionButton takephoto = new OptionButton(getActivity());
        takephoto.initView("拍照");

        sheetPopWindow.addChildren(chooseFromAlbum);
        sheetPopWindow.addChildren(takephoto);

        sheetPopWindow.setOnSheetClickListener(new SheetOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Position 0, the first option added, opens the gallery picker. Position 1 opens
                // camera capture. Both paths end in startCrop.
                switch (position) {
                    case 0: {
                        openImagePicker();
                    }
                    break;
                    case 1: {
                        openAlbum();
                    }
                    break;
                }
            }
        });
        sheetPopWindow.showSheet();
    }


    /**
     * Despite its name, this captures a new photo through Album.camera. The single returned path
     * is wrapped in a one-element list because startCrop takes a list. Cancelling does nothing.
     */
    private void openAlbum() {
        Album.camera(this)
                .image()
                .requestCode(2)
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(int requestCode, @NonNull String result) {
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(result);
                        startCrop(paths);
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {
            }
        }).start();
    }

    /**
     * Opens Durban on a square 1:1 crop with output capped at 500 by 500 and quality 90. The
     * request code 200 must match the case in onActivityResult, or the cropped file would never be
     * uploaded.
     */
    private void startCrop(ArrayList<String> imagesList) {
        Durban.with(this)
                .title("裁剪图片")
                .statusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary))
                .inputImagePaths(imagesList)
                .outputDirectory(cropDir)
                .maxWidthHeight(500, 500)
                .aspectRatio(1.0F, 1.0F)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build()
                ).requestCode(200)
                .start();
    }


    /**
     * Opens the gallery grid in two columns, with the in-grid camera turned off. Because
     * selectCount is 1, the result normally holds one file, but every returned path is still
     * copied before cropping.
     */
    private void openImagePicker() {
        Album.image(this)
                .multipleChoice()
                .widget(Widget.newDarkBuilder(getActivity())
                        .title("图片选择")
                        .statusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark))
                        .toolBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark))
                        .mediaItemCheckSelector(-1, ContextCompat.getColor(getActivity(), R.color.album_ColorPrimary)).build())
                .requestCode(1100)
                .camera(false)
                .columnCount(2)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(int requestCode, @NonNull ArrayList<AlbumFile> result) {
                        ArrayList<String> paths = new ArrayList<>();
                        for (AlbumFile p : result) {
                            paths.add(p.getPath());
                        }
                        startCrop(paths);
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(int requestCode, @NonNull String result) {

            }
        }).start();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(getActivity()).build();
    }


    @Override
    public void showShareInfo(ShareEntity entity) {
        if (!StringUtils.isEmpty(entity.getUrl())) {
            showShareDialog(entity);
        } else showMessage("敬请期待");

    }

    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog(ShareEntity entity) {
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);
        AutoRelativeLayout rootLayout = dialog.findViewById(R.id.root_layout);
        AutoLinearLayout weixinHaoyouLayout = dialog.findViewById(R.id.weixin_haoyou_layout);
        AutoLinearLayout pengyouquanLayout = dialog.findViewById(R.id.pengyouquan_layout);
        AutoLinearLayout qqHaoyouLayout = dialog.findViewById(R.id.qq_haoyou_layout);
        AutoLinearLayout qqZomeLayout = dialog.findViewById(R.id.qq_zome_layout);
        AutoLinearLayout sinaWeiboLayout = dialog.findViewById(R.id.sina_weibo_layout);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretching the window to the full screen lets the root layout cover the whole display. A
        // touch anywhere that no row or cancel button handles then closes the dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.x_PopupAnimation);
        dialog.show();

        // Returning true consumes the touch, so the dialog closes on the first event that reaches
        // the root layout.
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();
                return true;
            }
        });

        cancelTv.setOnClickListener(V -> dialog.dismiss());

        weixinHaoyouLayout.setOnClickListener(view -> shareToPlatform(SHARE_MEDIA.WEIXIN, entity));

        pengyouquanLayout.setOnClickListener(v -> shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, entity));

        qqHaoyouLayout.setOnClickListener(v -> shareToPlatform(SHARE_MEDIA.QQ, entity));

        qqZomeLayout.setOnClickListener(v -> shareToPlatform(SHARE_MEDIA.QZONE, entity));

        sinaWeiboLayout.setOnClickListener(v -> shareToPlatform(SHARE_MEDIA.SINA, entity));
    }

    /**
     * Shares a web link built from the entity's URL, with its title, its subtitle as the
     * description and its picture as the thumbnail. The outcome is reported through shareListener.
     */
    private void shareToPlatform(final SHARE_MEDIA thirdPlatform, ShareEntity entity) {
        UMImage thumb = new UMImage(getActivity(), entity.getPic());
        UMWeb web = new UMWeb(entity.getUrl());
        web.setTitle(entity.getTitle());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(entity.getSubTitle());//描述
        new ShareAction(getActivity())
                .setPlatform(thirdPlatform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Turns each share outcome into a toast that starts with the platform's display name. Errors
     * also log the throwable's message, passed through String.valueOf so a null message logs as
     * text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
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
     * Covers the five platforms the share dialog offers. Any other platform gives an empty string,
     * so the toast shows only the outcome text.
     */
    private String getPlatformName(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "微信好友";
            case WEIXIN_CIRCLE:
                return "朋友圈";
            case QQ:
                return "QQ好友";
            case QZONE:
                return "QQ空间";
            case SINA:
                return "新浪微博";
        }
        return "";
    }

    @Override
    public void showMineCount(StatisticsEntity entity) {
        messageCount.setText("" + entity.getMessageCount());
        askCountTv.setText("" + entity.getQuestionCount());
        commentCount.setText("" + entity.getCountComment());
        tranCountTv.setText("" + entity.getTranSum());
    }

    /**
     * One handler serves every listed view. The collection, social, download and order targets
     * open LoginByCodeActivity when UserSession says the user is not logged in. Settings, the
     * user-info layout, sharing and the avatar sheet open without that check.
     */
    @OnClick({R.id.collection_paper
            , R.id.collection_resource
            , R.id.collection_good
            , R.id.collection_journal
            , R.id.setting_icon
            , R.id.social_comment
            , R.id.social_issue
            , R.id.social_send_note
            , R.id.social_transmit
            , R.id.user_info_layout
            , R.id.mine_logo_iv
            , R.id.btn_login
            , R.id.order_need_comment
            , R.id.order_need_confirm
            , R.id.order_need_deliver
            , R.id.order_need_receiving
            , R.id.download_pdf
            , R.id.mine_share_layout
            , R.id.all_order_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.collection_paper: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), CollectionPaperActivity.class));
                else openLogin();
            }
            break;

            case R.id.collection_resource: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), CollectionResourceActivity.class));
                else openLogin();
            }
            break;

            case R.id.collection_good: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), CollectionGoodActivity.class));
                else openLogin();
            }
            break;

            case R.id.collection_journal: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), CollectionPeriodicalActivity.class));
                else openLogin();
            }
            break;
            // When logged in, the PDF screen opens at once if read-storage permission is held.
            // Otherwise RxPermissions requests write-storage permission and opens the screen only
            // if it is granted. Both kinds of denial are only logged.
            case R.id.download_pdf: {
                if (UserSession.from(getActivity()).isLogin()) {
                    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(new Intent(getActivity(), DownloadPDFActivity.class));
                    } else {
                        new RxPermissions(getActivity())
                                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            startActivity(new Intent(getActivity(), DownloadPDFActivity.class));
                                            // 用户已经同意该权限
                                            Log.d(TAG, permission.name + " is granted.");
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                                        } else {
                                            // 用户拒绝了该权限，并且选中『不再询问』
                                            Log.d(TAG, permission.name + " is denied.");
                                        }
                                    }
                                });
                    }
                } else openLogin();
            }
            break;

            // Asks the presenter for share data using fixed type and id values. The reply comes
            // back through showShareInfo.
            case R.id.mine_share_layout: {
                JsonObject params = new JsonObject();
                params.addProperty("type", 1);
                params.addProperty("id", 0);
                mPresenter.getShareInfo(params.toString());
            }
            break;

            case R.id.setting_icon: {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
            break;

            case R.id.social_comment: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), MineCommentActivity.class));
                else openLogin();
            }
            break;

            case R.id.social_issue: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), MineAskActivity.class));
                else openLogin();
            }
            break;

            case R.id.social_send_note: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), MineMessageActivity.class));
                else openLogin();
            }
            break;

            case R.id.social_transmit: {
                if (UserSession.from(getActivity()).isLogin())
                    startActivity(new Intent(getActivity(), MineTranspondActivity.class));
                else openLogin();
            }
            break;

            case R.id.user_info_layout: {
                startActivity(new Intent(getActivity(), EditUserInfoActivity.class));
            }
            break;

            // These tab indexes become OrderActivity's "currentIndex": 0 for all orders, 1 for
            // need_confirm, 2 for need_deliver, 3 for need_receiving and 4 for need_comment.
            case R.id.order_need_comment: {
                openOrderList(4);
            }
            break;

            case R.id.order_need_confirm: {
                openOrderList(1);
            }
            break;

            case R.id.order_need_deliver: {
                openOrderList(2);
            }
            break;

            case R.id.order_need_receiving: {
                openOrderList(3);
            }
            break;


            case R.id.all_order_tv: {
                openOrderList(0);
            }
            break;

            case R.id.mine_logo_iv: {
                showAvatarSheet();
            }
            break;
            case R.id.btn_login: {
                openLogin();
            }
            break;

            default:
                break;
        }
    }


    private void openLogin() {
        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
    }

    /**
     * Checks login before opening orders, so each order entry point gets the same redirect. The
     * index is passed through to OrderActivity unchanged.
     */
    private void openOrderList(int position) {
        if (!UserSession.from(getActivity()).isLogin()) {
            openLogin();
            return;
        }
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("currentIndex", position);
        startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.from(getActivity()).isLogin()) {
            unloginLlay.setVisibility(View.GONE);
            loginLlay.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(UserSession.from(getActivity()).getAvatar())
                    .apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon))
                    .into(logoIv);
            String nickName = UserSession.from(getActivity()).getNickName();
            // Falls back to the username when the nickname is empty. For example, an empty
            // nickname with username "u1" shows "u1".
            name.setText(StringUtils.isEmpty(nickName) ? UserSession.from(getActivity()).getUsername() : nickName);
            level.setText(UserSession.from(getActivity()).getLevel());
            mPresenter.getMineCount(buildUserIdParams());
        } else {
            unloginLlay.setVisibility(View.VISIBLE);
            loginLlay.setVisibility(View.GONE);
            messageCount.setText("");
            askCountTv.setText("");
            commentCount.setText("");
            tranCountTv.setText("");
        }
    }

    /**
     * Produces a JSON body holding only the session's userId, which getMineCount sends to fetch
     * the counts.
     */
    private String buildUserIdParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.from(getActivity()).getUserId());
        return jsonObject.toString();
    }


}
