/*
 * Shows one resource's details, fetched by the presenter using the id from the launching intent,
 * and lets the user collect or un-collect it, open its download URL, or share a web link to it.
 * initData sends the id as a JSON body, and the presenter calls back showResourceDetail, which
 * caches the entity that download and share read later. The collected flag is the state shared
 * between the collect button and the presenter callbacks: onResume re-queries it for logged-in
 * users, and each collect click sends a cancel or a collect request depending on its current
 * value. Collect and download need a logged-in session; otherwise they open the login screen
 * instead.
 */
package com.cynolor.android.mvp.ui.activity.resource;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerResourceDetailComponent;
import com.cynolor.android.di.module.ResourceModule;
import com.cynolor.android.mvp.contract.ResourceDetailContract;
import com.cynolor.android.mvp.model.entity.resource.ResourceEntity;
import com.cynolor.android.mvp.presenter.ResourceDetailPresenter;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * View half of the resource detail contract; mPresenter is injected in setupActivityComponent,
 * makes every server call, and reports back through the show and on methods here.
 */
public class ResourceDetailActivity extends BaseActivity<ResourceDetailPresenter> implements ResourceDetailContract.View2 {

    @BindView(R.id.resource_title_tv)
    TextView titleTv;
    @BindView(R.id.file_type_tv)
    TextView typeTv;
    @BindView(R.id.file_count_tv)
    TextView fileCountTv;
    @BindView(R.id.download_price_tv)
    TextView downloadPriceTv;
    @BindView(R.id.upload_author_tv)
    TextView uploadAuthorTv;
    @BindView(R.id.upload_time_tv)
    TextView uploadTimeTv;
    @BindView(R.id.resource_desc_tv)
    TextView resourceDescTv;
    @BindView(R.id.collect_icon)
    ImageView ivCollectSelect;

    @BindView(R.id.download_tv)
    TextView downloadTv;
    @BindView(R.id.transmit_tv)
    TextView shareTv;
    /**
     * Built in initData, so showLoading must not run before initData; hideLoading checks for null
     * for the same reason.
     */
    protected LoadingView loadingView;

    /**
     * Last detail received; null until showResourceDetail gets a non-null entity, which is why
     * download and share check it before use.
     */
    private ResourceEntity resourceEntity;
    /**
     * Replaced in initData by the "resourceId" intent extra, which is null if the extra is absent.
     */
    private String resourceId = "";
    /**
     * Local mirror of the server's collect state; it picks cancelCollect or collect2 on the next
     * collect click.
     */
    private boolean collected = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout id the base activity inflates before initData runs.
        return R.layout.resource_detail_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before the first request so presenter calls to showLoading have a dialog to
        // show.
        loadingView = new LoadingView.Builder(this).build();
        resourceId = getIntent().getStringExtra("resourceId");
        // Sends the id as a JSON string; the result arrives later in showResourceDetail.
        mPresenter.loadDetail(buildIdParams());
    }

    @Override
    public void showResourceDetail(ResourceEntity resourceEntity) {
        this.resourceEntity = resourceEntity;
        // A null entity still replaces the cached one, but leaves the text views as they were.
        if(this.resourceEntity!=null){
            titleTv.setText(this.resourceEntity.getTitle());
            typeTv.setText(this.resourceEntity.getType());
            // Size gets an M suffix and the price a currency suffix, e.g. 12 is shown as 12M.
            fileCountTv.setText(this.resourceEntity.getSixe()+"M");
            downloadPriceTv.setText(this.resourceEntity.getIkyNum()+"币");
            uploadAuthorTv.setText(this.resourceEntity.getUploadUser());
            uploadTimeTv.setText(this.resourceEntity.getUploadTime());
            resourceDescTv.setText(this.resourceEntity.getDesc());
        }
    }

    @Override
    public void showLoading() {
        // The text is set on the builder before show so the dialog displays it.
        loadingView.getBuilder()
                .loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        es.dmoral.toasty.Toasty.normal(this, message).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share library so it can report a share's outcome to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the activity itself, for anonymous listeners that need the outer context.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Injects mPresenter; ResourceModule receives this view so the presenter can call back
        // into it.
        DaggerResourceDetailComponent
                .builder()
                .appComponent(appComponent)
                .resourceModule(new ResourceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Example: resourceId "42" yields {"id":"42"}.
     */
    private String buildIdParams(){
        JsonObject json= new JsonObject();
        json.addProperty("id",resourceId);
        return json.toString();
    }

    @OnClick({R.id.close_layout,R.id.collect_layout,R.id.share_layout,R.id.download_tv,R.id.transmit_tv})
    public void onClick(View view){
        // Tells the buttons apart by id; the ids match those in the @OnClick list.
        switch (view.getId()){
            case R.id.close_layout:
                closePage();
                break;
            case R.id.collect_layout:
                if(UserSession.getInstance(getActivity()).isLogin()){
                    // Both branches send the same body with collectType 6; only the presenter call
                    // differs, chosen by the current collected flag.
                    if(collected){
                        JsonObject json= new JsonObject();
                        json.addProperty("userId",UserSession.getInstance(getActivity()).getUserId());
                        json.addProperty("itermId",resourceId);
                        json.addProperty("collectType", 6);
                        mPresenter.cancelCollect(json.toString());
                    }else{
                        JsonObject json= new JsonObject();
                        json.addProperty("userId",UserSession.getInstance(getActivity()).getUserId());
                        json.addProperty("itermId",resourceId);
                        json.addProperty("collectType", 6);
                        mPresenter.collect2(json.toString());
                    }
                }else{
                    goToLogin();
                }
                break;
            case R.id.share_layout:
                showShareDialog();
                break;
            case R.id.download_tv:
                if(UserSession.getInstance(getActivity()).isLogin()){
                    // Opens the resource URL in the in-app web page; nothing happens if the detail
                    // has not loaded or has no URL.
                    if(resourceEntity != null && !StringUtils.isEmpty(resourceEntity.getUrl())) {
                        WebSiteActivity.start(getActivity(),resourceEntity.getUrl(),"");
                    }
                }else{
                    goToLogin();
                }
                break;
            case R.id.transmit_tv:
                break;
        }
    }

    @Override
    public void onCollectSuccess() {
        // Flag and icon are updated locally on success rather than by a new status query.
        showMessage("已收藏");
        collected = true;
        ivCollectSelect.setImageResource(R.drawable.social_collect_select);
    }

    @Override
    public void showCollectStatus(boolean isCollected) {
        // Server answer overrides any local value, and the icon is set for both states.
        this.collected = isCollected;
        ivCollectSelect.setImageResource(collected?R.drawable.social_collect_select:R.drawable.social_collect);
    }

    @Override
    public void onCancelCollectSuccess() {
        showMessage("已取消收藏");
        collected = false;
        ivCollectSelect.setImageResource(R.drawable.social_collect);
    }

    public void closePage(){
        finish();
    }

    private void goToLogin(){
        Intent intent = new Intent(getActivity(), LoginByCodeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume so the icon follows changes made elsewhere, such as after
        // returning from the login screen.
        queryCollectStatus2();
    }

    private void queryCollectStatus2(){
        // Skipped when logged out, leaving collected unchanged.
        if(UserSession.getInstance(getActivity()).isLogin()){
            JsonObject json= new JsonObject();
            json.addProperty("userId",UserSession.getInstance(getActivity()).getUserId());
            json.addProperty("itermId",resourceId);
            json.addProperty("collectType", 6);
            mPresenter.loadCollectStatus(json.toString());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog(){
        // Full-screen transparent dialog whose option layouts each share to one platform.
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);
        final AutoRelativeLayout topLayout = (AutoRelativeLayout) dialog.findViewById(R.id.root_layout);
        final AutoLinearLayout weixinHaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.weixin_haoyou_layout);
        final AutoLinearLayout pengyouquanLayout = (AutoLinearLayout) dialog.findViewById(R.id.pengyouquan_layout);
        final AutoLinearLayout qqHaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_haoyou_layout);
        final AutoLinearLayout qqZoneLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_zome_layout);
        final AutoLinearLayout sinaWeiboLayout = (AutoLinearLayout) dialog.findViewById(R.id.sina_weibo_layout);

        final TextView cancelTv = (TextView) dialog.findViewById(R.id.cancel_tv);


        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.x_PopupAnimation); //添加动画
        dialog.show();

        // Returns true to consume the touch; a touch on the root area that no child handles
        // dismisses the dialog.
        topLayout.setOnTouchListener(new View.OnTouchListener() {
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

        // Picking an option starts the share without dismissing the dialog.
        weixinHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SHARE_MEDIA.WEIXIN);
            }
        });

        pengyouquanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qqHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SHARE_MEDIA.QQ);
            }
        });

        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SHARE_MEDIA.QZONE);
            }
        });

        sinaWeiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToPlatform(SHARE_MEDIA.SINA);
            }
        });

    }

    /**
     * Builds a web link to the resource page keyed by resourceId, with a fixed thumbnail and
     * description, and the loaded entity's title, or an empty title if none has loaded.
     */
    private void shareToPlatform(SHARE_MEDIA media){
        UMImage image = new UMImage(getActivity(), "http://share.sample.example/share/css/logo.png");
        UMWeb web = new UMWeb("http://share.sample.example/share/html/resourceDetail.html?resourceId="+resourceId);
        web.setTitle(resourceEntity != null ? resourceEntity.getTitle() : "");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在示例App发现一个不错的资料，赶快来看看吧。");//描述

        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Reports each outcome as a toast that starts with the platform's display name; onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage(getPlatformName(platform)+"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String.valueOf keeps Log.i from receiving null when the throwable has no message.
            Log.i("share_log",String.valueOf(t.getMessage()));
            showMessage(getPlatformName(platform)+"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        showMessage(getPlatformName(platform)+"分享取消了");
        }
    };

    /**
     * Maps the five platforms offered in the share dialog to display names; any other platform
     * gives an empty string, so the toast shows only the suffix.
     */
    private String getPlatformName(SHARE_MEDIA platform){
        String platformName = "";
        switch (platform){
            case WEIXIN:
                platformName = "微信好友";
                break;
            case WEIXIN_CIRCLE:
                platformName = "朋友圈";
                break;
            case QQ:
                platformName = "QQ好友";
                break;
            case QZONE:
                platformName = "QQ空间";
                break;
            case SINA:
                platformName = "新浪微博";
                break;
            default:
                break;
        }
        return platformName;
    }

}
