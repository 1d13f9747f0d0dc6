/*
 * Displays a news article in a WebView and lets the user share it to social platforms. initData
 * copies url, title, pic and desc from the launching intent into fields, shows the title, loads
 * the url and wires the share button to showShareDialog. Picking a platform in that dialog calls
 * shareToPlatform, which builds a web share from the same fields and reports the outcome through
 * shareListener as a toast. onActivityResult passes results on to the share API so it can finish
 * shares that go through other apps.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import es.dmoral.toasty.Toasty;

/**
 * 类功能:热点资讯详情（网页），可分享
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * Parallel to SHARE_MEDIAS: the dialog view at index i shares to the platform at index i. Both
     * arrays must keep the same length and order, five entries each.
     */
    private static final int[] SHARE_LAYOUTS = {R.id.weixin_haoyou_layout, R.id.pengyouquan_layout,
            R.id.qq_haoyou_layout, R.id.qq_zome_layout, R.id.sina_weibo_layout};
    private static final SHARE_MEDIA[] SHARE_MEDIAS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};

    /**
     * Set once in initData from intent extras and read again by shareToPlatform; any extra missing
     * from the intent leaves its field null.
     */
    private String url;
    private String title;
    private String pic;
    private String desc;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.article_detail_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        pic = getIntent().getStringExtra("pic");
        desc = getIntent().getStringExtra("desc");

        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);
        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app, and JavaScript is enabled for the page.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    private void showShareDialog() {
        // The dialog is sized MATCH_PARENT in both directions, so its root layout covers the
        // screen; tapping that root or the cancel text dismisses it.
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.x_PopupAnimation);
        dialog.show();

        View.OnClickListener dismiss = v -> dialog.dismiss();
        dialog.findViewById(R.id.root_layout).setOnClickListener(dismiss);
        dialog.findViewById(R.id.cancel_tv).setOnClickListener(dismiss);
        for (int i = 0; i < SHARE_LAYOUTS.length; i++) {
            // media is copied into a final local on each pass, so each lambda keeps its own
            // platform. The dialog is dismissed before sharing starts.
            final SHARE_MEDIA media = SHARE_MEDIAS[i];
            dialog.findViewById(SHARE_LAYOUTS[i]).setOnClickListener(v -> {
                dialog.dismiss();
                shareToPlatform(media);
            });
        }
    }

    private void shareToPlatform(SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        // The thumbnail is optional: with no pic extra, or an empty one, the share goes out
        // without an image.
        if (!StringUtils.isEmpty(pic)) {
            web.setThumb(new UMImage(getActivity(), pic));  //缩略图
        }
        web.setDescription(desc);//描述

        new ShareAction(getActivity())
                .setPlatform(media)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Shared by every share action. Every callback except onStart shows a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMessage("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage("分享取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so the share SDK receives results from platform activities it launched
        // and can complete those shares.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void showMessage(@NonNull String message) {
        Toasty.normal(getActivity(), message).show();
    }

    public Activity getActivity() {
        return this;
    }
}
