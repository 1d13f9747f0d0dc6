/*
 * Opens a link in a WebView, or downloads a file instead when the intent asks for it. initData
 * reads h5_link and h5_title and may report the link to the presenter for counting. It then either
 * starts a PDF download and skips the WebView entirely, or loads the page. download shows a
 * loading view, saves the file through FileDownloader into a folder under external storage, and
 * returns to the main thread for the result. A finished download closes the screen; a failed one
 * leaves it open.
 */
package com.cynolor.android.mvp.ui.activity.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.WebSiteComponent;
import com.cynolor.android.di.module.WebSiteModule;
import com.cynolor.android.mvp.contract.SaveCountContract;
import com.cynolor.android.mvp.presenter.WebSitePresenter;
import com.cynolor.android.util.FileDownloader;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

import es.dmoral.toasty.Toasty;

/**
 * 类功能:网页浏览（广告、链接、协议）；pdf=true 时下载文献PDF
 */
public class WebSiteActivity extends BaseActivity<WebSitePresenter> implements SaveCountContract.View2 {

    private LinearLayout closeLayout;
    private TextView titleTv;
    private WebView webView;
    protected LoadingView loadingView;
    private String link;
    private String title;

    /**
     * Puts only the link and title extras, so showTitle, save and pdf all read as false for
     * screens opened this way. Callers that need those flags must build the intent themselves.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebSiteActivity.class);
        intent.putExtra("h5_link", url);
        intent.putExtra("h5_title", title);
        context.startActivity(intent);
    }

    /**
     * Alias for start with identical arguments.
     */
    public static void launch(Context context, String url, String title) {
        start(context, url, title);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        WebSiteComponent.builder()
                .appComponent(appComponent)
                .module(new WebSiteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.web_site_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        closeLayout = findViewById(R.id.close_layout);
        titleTv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.web_view);
        loadingView = new LoadingView.Builder(getActivity()).build();

        link = getIntent().getStringExtra("h5_link");
        title = getIntent().getStringExtra("h5_title");
        // When true, the passed-in title stays fixed; when false, it is replaced by the page's own
        // title once the WebView reports it.
        final boolean showTitle = getIntent().getBooleanExtra("showTitle", false);
        titleTv.setText(title);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 广告点击计数
        if (getIntent().getBooleanExtra("save", false)) {
            // Runs before the pdf check, so a pdf launch with save set is counted too;
            // onSaveCountSuccess shows nothing.
            JsonObject params = new JsonObject();
            params.addProperty("url", link);
            mPresenter.saveSiteCount(params.toString());
        }

        // 文献PDF：下载到本地，返回详情页后可查看
        if (getIntent().getBooleanExtra("pdf", false)) {
            // Returns before any WebView setup, so in pdf mode the link is never loaded as a page.
            // The file is named after the title plus ".pdf".
            download(link, title + ".pdf");
            return;
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (!showTitle) {
                    titleTv.setText(pageTitle);
                }
            }
        });
        // 网页中的文件（如资源下载）
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                download(url, URLUtil.guessFileName(url, contentDisposition, mimetype)));
        // Loaded only after the clients and download listener above are attached, so the first
        // page already reports its title and any download it offers. Such downloads are named with
        // URLUtil's guess from the url, Content-Disposition and MIME type.
        webView.loadUrl(link);
    }

    private void download(String url, String fileName) {
        // The loading text is switched to a download message, and the target folder is the path
        // below under the external storage root. onProgress is empty, so no percentage is shown.
        loadingView.getBuilder().loadText("下载中...");
        loadingView.show();
        FileDownloader.getInstance().download(url,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", fileName,
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        // runOnUiThread moves each result onto the main thread before it touches
                        // views or finishes, whatever thread the downloader calls back on.
                        runOnUiThread(() -> {
                            hideLoading();
                            showMessage("下载完成");
                            finish();
                        });
                    }

                    @Override
                    public void onError(Exception ex) {
                        // On failure the activity stays open and the user leaves with the close
                        // button; in pdf mode the screen stays blank because no page was loaded.
                        runOnUiThread(() -> {
                            hideLoading();
                            showMessage("下载失败");
                        });
                    }
                });
    }

    @Override
    public void onSaveCountSuccess() {
        // 计数成功，无需提示
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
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
        Toasty.normal(getActivity(), message).show();
    }

    public Activity getActivity() {
        return this;
    }
}
