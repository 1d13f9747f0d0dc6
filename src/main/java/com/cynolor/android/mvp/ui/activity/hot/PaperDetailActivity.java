/*
 * Shows one paper's details. initData sends the paper id from the launching intent as JSON to the
 * presenter, and the presenter calls back showPaperDetail, showPaperFactors, showCollectStatus and
 * showDownloadUrl to fill the views and fields. showPaperDetail stores the Paper that the
 * translate, share, PDF and help-request actions read, so those actions return early or do nothing
 * until it has arrived. Translation runs on worker threads, and the results come back as messages
 * to two main-thread handlers that cache the translated title and abstract. Collecting, the
 * full-text help request and the PDF action need a logged-in session and open the login screen
 * otherwise.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.PaperDetailComponent;
import com.cynolor.android.di.module.PaperDetailModule;
import com.cynolor.android.util.BaiduTranslator;
import com.cynolor.android.util.DelayedTask;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.contract.PaperDetailContract;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.mvp.model.entity.hot.paper.FactorEntity;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.presenter.PaperDetailPresenter;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.widget.LoadingView;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the presenter's View2 callbacks. The component built in setupActivityComponent
 * injects the presenter, which is used as mPresenter from initData on.
 */
public class PaperDetailActivity extends BaseActivity<PaperDetailPresenter> implements PaperDetailContract.View2 {

    private TextView paperTitleTv;
    private TextView dateValueTv;
    private TextView journalValueTv;
    private TextView factorsValueTv;
    private TextView authorsValueTv;
    private TextView pmidValueTv;
    private TextView doiValueTv;
    private TextView keywordTv;
    private TextView abstractTv;
    private TextView paperTitleTransmitTv;
    private TextView abstractTranslateTv;
    private RelativeLayout translateLayout;
    private TextView translateTv;
    private ImageView collectIcon;
    private TextView transmitTv;
    private TextView pdfDownloadTv;
    private LineChart lineChart;
    protected LoadingView loadingView;

    /**
     * Replaced in initData by the "paperId" intent extra, which is null when the extra is absent.
     * It is used in the detail request, as the itermId of collect calls, and in the share link.
     */
    private String paperId = "";
    /**
     * Null until showPaperDetail runs. Click branches that need it return early while it is null.
     */
    private Paper paper;
    /**
     * Mirrors the server's collect state, and decides whether a tap on the collect button cancels
     * or collects.
     */
    private boolean collected = false;
    /**
     * Set to true once a matching PDF file is found on external storage. Nothing in this class
     * resets it to false.
     */
    private boolean pdfDownloaded = false;
    /**
     * Prefix that the DOI is appended to. It stays empty until showDownloadUrl runs, and while it
     * is empty a PDF tap on a paper that isn't downloaded does nothing.
     */
    private String downloadUrl = "";
    private ScrollView scrollView;

    /**
     * Cached translations. An empty value means not yet translated, so the next translate tap
     * starts a new request instead of reusing the text.
     */
    private String titleTranslation = "";
    private String abstractTranslation = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.paper_detail_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Built first so that showLoading, which uses it without a null check, works for any later
        // call.
        loadingView = new LoadingView.Builder(this).build();
        paperId = getIntent().getStringExtra("paperId");
        // Views must be bound before initChart, which configures lineChart.
        findViews();
        initChart();
        // The download URL is fetched separately from the paper. The PDF tap reads whatever value
        // has been stored by the time it happens.
        mPresenter.loadDownloadUrl();
        mPresenter.loadPaperDetail(buildPaperIdJson());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects this activity's
        // fields, including mPresenter.
        PaperDetailComponent.newBuilder().initialize(appComponent).paperDetailModule(new PaperDetailModule(this)).build().inject(this);
    }

    private void findViews() {
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        paperTitleTv = (TextView) findViewById(R.id.paper_title_tv);
        // Draws the title with a synthetic bold stroke on the paint.
        paperTitleTv.getPaint().setFakeBoldText(true);
        dateValueTv = (TextView) findViewById(R.id.date_value_tv);
        journalValueTv = (TextView) findViewById(R.id.journal_value_tv);
        factorsValueTv = (TextView) findViewById(R.id.factors_value_tv);
        authorsValueTv = (TextView) findViewById(R.id.authors_value_tv);
        pmidValueTv = (TextView) findViewById(R.id.pmid_value_tv);
        doiValueTv = (TextView) findViewById(R.id.doi_value_tv);
        keywordTv = (TextView) findViewById(R.id.keyWord_tv);
        abstractTv = (TextView) findViewById(R.id.abstract_tv);
        paperTitleTransmitTv = (TextView) findViewById(R.id.paper_title_transmit_tv);
        abstractTranslateTv = (TextView) findViewById(R.id.abstract_translate_tv);
        translateLayout = (RelativeLayout) findViewById(R.id.translate_layout);
        translateTv = (TextView) findViewById(R.id.translate_tv);
        collectIcon = (ImageView) findViewById(R.id.collect_icon);
        transmitTv = (TextView) findViewById(R.id.transmit_tv);
        pdfDownloadTv = (TextView) findViewById(R.id.pdf_download_tv);
        lineChart = (LineChart) findViewById(R.id.lineChart);
    }

    private void initChart() {
        // This text stays visible when showPaperFactors gets an empty list, because the chart then
        // never receives data.
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
    }

    private void goToLogin() {
        Intent intent = new Intent(getActivity(), LoginByCodeActivity.class);
        startActivity(intent);
    }

    /**
     * Produces a body such as {"paperId":"123"} for the detail request.
     */
    private String buildPaperIdJson() {
        JsonObject object = new JsonObject();
        object.addProperty("paperId", paperId);
        return object.toString();
    }

    /**
     * Produces a body such as {"issn":"1234-5678"} for the impact-factor request.
     */
    private String buildIssnJson(String issn) {
        JsonObject object = new JsonObject();
        object.addProperty("issn", issn);
        return object.toString();
    }

    /**
     * Looks for the file only when write-storage permission is held, so without it pdfDownloaded
     * keeps its current value. It reads paper, so it must run after showPaperDetail has stored it.
     */
    private void checkPdfDownloaded() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // The expected file is the article title plus ".pdf" inside the "ikeyan" folder on
            // external storage; a title "X" gives .../ikeyan/X.pdf. PaperPdfActivity is passed the
            // same title.
            File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan",paper.getArticle_title() + ".pdf");
            if(pdfFile != null && pdfFile.exists()) {
                pdfDownloaded = true;
                // Relabels the PDF button so that the next tap opens the local viewer instead of
                // the download page.
                pdfDownloadTv.setText("查看PDF全文");
            }
        }
    }

    /**
     * requestEach emits one Permission for each requested name, here only write storage. The
     * result is only logged, so the user has to tap the PDF button again after granting it.
     */
    private void requestStoragePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable<Permission> myObservable = rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        myObservable.subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                handlePermission(permission);
            }
        });
    }

    /**
     * Tells apart the three outcomes: granted, denied where a rationale may be shown, and denied
     * without one.
     */
    private void handlePermission(Permission permission) {
        if (permission.granted) {
            Log.d(TAG, permission.name + " is granted.");
        } else if (permission.shouldShowRequestPermissionRationale) {
            Log.d(TAG, permission.name + " is denied. More info should be provided.");
        } else {
            Log.d(TAG, permission.name + " is denied.");
        }
    }

    /**
     * Skipped when logged out, so the collect icon keeps the image from the layout. collectType 3
     * and the "itermId" key match the collect and cancel bodies built in onClick.
     */
    private void loadCollectStatus() {
        if(UserSession.getInstance(getActivity()).isLogin()) {
            JsonObject object = new JsonObject();
            object.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
            object.addProperty("itermId", paperId);
            object.addProperty("collectType", 3);
            mPresenter.checkCollect(object.toString());
        }
    }

    /**
     * Waits 300 ms so the translation layout that was just made visible has time to be laid out
     * before the scroll view jumps to its end.
     */
    private void scrollToBottom() {
        new DelayedTask(300) {

            @Override
            public void onDelayed() {
                super.onDelayed();
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }

        };
    }

    /**
     * Created as a field on the main thread, so its messages run on the main looper and may touch
     * views. Every message hides the loading view first, so an error message, which has another
     * code and no object, only ends the spinner.
     */
    @SuppressLint("HandlerLeak")
    Handler translateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideLoading();
            switch (msg.what) {

                case 291:
                    try {
                        JSONObject jobj = (JSONObject) msg.obj;
                        // Uses only the "dst" text of the first element of the "trans_result"
                        // array. A missing key throws and is caught, which leaves the views
                        // unchanged.
                        JSONArray ja = jobj.getJSONArray("trans_result");
                        if (ja != null && ja.length() > 0) {
                            JSONObject resultJobj = ja.getJSONObject(0);
                            if(!StringUtils.isEmpty(resultJobj.getString("dst"))) {
                                abstractTranslation = resultJobj.getString("dst");
                                translateTv.setText(abstractTranslation);
                                // Hides the translate button while the translation panel is shown.
                                // hideTranslateLayout reverses this.
                                abstractTranslateTv.setVisibility(View.GONE);
                                translateLayout.setVisibility(View.VISIBLE);
                                scrollToBottom();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Works like translateHandler but for the title. It shows the translation under the title and
     * leaves the abstract panel alone.
     */
    @SuppressLint("HandlerLeak")
    Handler titleHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // translateTitle shows no spinner of its own. Because both translations start from the
            // same tap, whichever handler runs first dismisses the spinner.
            hideLoading();
            switch (msg.what) {

                case 4660:
                    try {
                        JSONObject jobj = (JSONObject) msg.obj;
                        JSONArray ja = jobj.getJSONArray("trans_result");
                        if (ja != null && ja.length() > 0) {
                            JSONObject resultJobj = ja.getJSONObject(0);
                            if(!StringUtils.isEmpty(resultJobj.getString("dst"))) {
                                titleTranslation = resultJobj.getString("dst");
                                paperTitleTransmitTv.setText(titleTranslation);
                                paperTitleTransmitTv.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Shows the spinner and runs the translate call on a new thread. The callbacks never touch
     * views directly; they forward the result or error to translateHandler as messages.
     */
    private void translateAbstract() {
        showLoading();
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                BaiduTranslator baiduTranslator = new BaiduTranslator() {
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        translateHandler.sendEmptyMessage(801);
                    }

                    @Override
                    public void onResult(JSONObject result) {
                        super.onResult(result);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = 291;
                        translateHandler.sendMessage(msg);
                    }
                };
                // paper is non-null here because the click branch that calls this returns early
                // while it is null.
                baiduTranslator.translate(paper.getAbstract_text());
            }
        };
        thread.start();
    }

    /**
     * Same pattern as translateAbstract, but it reports to titleHandler and shows no spinner.
     */
    private void translateTitle() {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                BaiduTranslator baiduTranslator = new BaiduTranslator() {
                    @Override
                    public void onError(String message) {
                        super.onError(message);
                        titleHandler.sendEmptyMessage(801);
                    }

                    @Override
                    public void onResult(JSONObject result) {
                        super.onResult(result);
                        Message msg = new Message();
                        msg.obj = result;
                        msg.what = 4660;
                        titleHandler.sendMessage(msg);
                    }
                };
                baiduTranslator.translate(paper.getArticle_title());
            }

        };
        thread.start();
    }

    /**
     * Restores the translate button and hides both translations. The cached texts are kept, so the
     * next tap shows them again without a new request.
     */
    private void hideTranslateLayout() {
        abstractTranslateTv.setVisibility(View.VISIBLE);
        paperTitleTransmitTv.setVisibility(View.GONE);
        translateLayout.setVisibility(View.GONE);
    }

    /**
     * Builds a web share whose link carries paperId, with the article title, a fixed thumbnail and
     * a fixed description. The result comes back through shareListener.
     */
    private void shareTo(SHARE_MEDIA shareMedia) {
        if (paper == null) return;
        UMImage thumb = new UMImage(getActivity(), "http://share.paperapp.example/share/css/logo.png");
        String sharePath = "http://share.paperapp.example/share/html/paperDetail.html?paperId=" + paperId;
        UMWeb web = new UMWeb(sharePath);
        web.setTitle(paper.getArticle_title());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription("我在PaperApp发现一篇不错的论文，赶快来看看吧。");
        new ShareAction(getActivity())
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Each share outcome, except the start, shows a toast that begins with the platform name from
     * getPlatformName.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *@param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *@param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage(getPlatformName(platform) + "分享成功");
        }

        /**
         * 分享失败的回调
         *@param platform 平台类型
         *@param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String.valueOf keeps the log call from getting a null message.
            Log.i("share_log", String.valueOf(t.getMessage()));
            showMessage(getPlatformName(platform) + "分享失败");
        }

        /**
         * 分享取消的回调
         *@param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage(getPlatformName(platform) + "分享取消了");
        }
    };

    /**
     * Covers only the five targets offered in the share dialog. Any other platform yields an empty
     * name, so the toast shows only its suffix.
     */
    private String getPlatformName(SHARE_MEDIA platform) {
        String platformName = "";
        switch (platform) {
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
        }
        return platformName;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);
        AutoRelativeLayout rootLayout = dialog.findViewById(R.id.root_layout);
        AutoLinearLayout weixinHaoyouLayout = dialog.findViewById(R.id.weixin_haoyou_layout);
        AutoLinearLayout peyouQuanLayout = dialog.findViewById(R.id.pengyouquan_layout);
        AutoLinearLayout qqHaoyouLayout = dialog.findViewById(R.id.qq_haoyou_layout);
        AutoLinearLayout qqZomeLayout = dialog.findViewById(R.id.qq_zome_layout);
        AutoLinearLayout sinaWeiboLayout = dialog.findViewById(R.id.sina_weibo_layout);
        TextView cancelTv = dialog.findViewById(R.id.cancel_tv);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Making the window fill the screen lets the root layout cover the area around the rows,
        // so a touch there reaches its dismiss listener.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.x_PopupAnimation);

        dialog.show();
        // The listener returns true and dismisses on any touch event that reaches the root,
        // including the first ACTION_DOWN. Touches on the child rows go to their click listeners
        // instead.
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
        weixinHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
        peyouQuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qqHaoyouLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QQ);
            }
        });
        qqZomeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
        sinaWeiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(SHARE_MEDIA.SINA);
            }
        });
    }

    /**
     * Returns this activity, which the helpers use as the Context for intents, sessions and
     * toasts.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showCollectSuccess() {
        showMessage("已收藏");
        // The flag and the icon change only after the server confirms, so a failed request leaves
        // the previous state in place.
        collected = true;
        collectIcon.setImageResource(R.drawable.social_collect_select);
    }

    @Override
    public void showCancelCollectSuccess() {
        showMessage("已取消收藏");
        collected = false;
        collectIcon.setImageResource(R.drawable.social_collect);
    }

    @Override
    public void showCollectStatus(boolean isCollected) {
        // Called with the server's answer to loadCollectStatus, and again on every resume.
        collected = isCollected;
        collectIcon.setImageResource(collected ? R.drawable.social_collect_select : R.drawable.social_collect);
    }

    @Override
    public void showMessageSent() {
        showMessage("已传递");
    }

    @Override
    public void showPaperFactors(List<FactorEntity> entityList) {
        // An empty list leaves the chart without data, so it keeps showing its no-data text.
        if(entityList.size() > 0) {
            final ArrayList<Entry> yVals1 = new ArrayList<>();
            for(int i = 0; i < entityList.size(); i++) {
                try {
                    // x is the list index and y the factor. The label is the first four characters
                    // of the first space-separated token of the type, plus "年"; a type "2019 xyz"
                    // gives "2019年". An entry that throws, for example a token shorter than four
                    // characters, is skipped, but the index still advances.
                    yVals1.add(new Entry(i, entityList.get(i).getFactor(), entityList.get(i).getType().split(" ")[0].substring(0, 4) + "年"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            XAxis xAxis = lineChart.getXAxis();
            if(yVals1.size() > 0) {
                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        // Truncates the axis value to an int and uses it as a position in yVals1,
                        // returning that entry's label. 1.7 gives the label of the second entry,
                        // and a value past the end gives null.
                        int val = (int) value;
                        if(val >= yVals1.size()) {
                            return null;
                        } else {
                            return "" + yVals1.get((int) val).getData();
                        }
                    }
                });
            }
            xAxis.setLabelRotationAngle(-40f);
            // 设置你想要的标签个数
            xAxis.setLabelCount(yVals1.size(), true);
            xAxis.setDrawGridLines(true);
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            Legend l = lineChart.getLegend();
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            LineDataSet set1;
            set1 = new LineDataSet(yVals1, "影响因子");
            set1.setColor(ContextCompat.getColor(getActivity(),R.color.blue_color_bg));
            set1.setCircleColor(ContextCompat.getColor(getActivity(),R.color.blue_color_bg));
            // create a data object with the datasets
            LineData data = new LineData(set1);
            // set data
            lineChart.setData(data);
            // Animates the line along the x axis over 1500 ms.
            lineChart.animateX(1500);
        }
    }

    @Override
    public void showPaperDetail(Paper paperObj) {
        // Must be stored before checkPdfDownloaded runs, because that method reads the paper's
        // title.
        this.paper = paperObj;
        checkPdfDownloaded();
        // Requests the journal's impact-factor history by ISSN. The answer arrives later through
        // showPaperFactors.
        mPresenter.loadPaperFactors(buildIssnJson(paper.getJournal_issn()));
        paperTitleTv.setText(paper.getArticle_title());
        // Shown as "month year", for example "Mar 2020".
        dateValueTv.setText(paper.getPub_month() + " " + paper.getPub_year());
        journalValueTv.setText(paper.getJournal_title());
        if(!StringUtils.isEmpty(paper.getAuthor_list())) {
            // Shows only the first author before ";" followed by " et al.". An empty list leaves
            // the view's existing text.
            authorsValueTv.setText(paper.getAuthor_list().split(";")[0]  + " et al.");
        }
        pmidValueTv.setText(paper.getPmid());
        doiValueTv.setText(paper.getDoi_num());
        factorsValueTv.setText(paperObj.getIfFactor());
        keywordTv.setText(paper.getKeyword_text());
        String abstractText = paper.getAbstract_text();
        // Turns the abstract's [b] markup and both a literal "/n" and a real newline into HTML
        // before rendering it. For example, "a[b]B[/b]/nc" becomes "a<strong>B</strong><br />c".
        abstractText = abstractText.replace("[b]", "<strong>");
        abstractText = abstractText.replace("[/b]", "</strong>");
        abstractText = abstractText.replace("/n", "<br />");
        abstractText = abstractText.replace("\n", "<br />");
        abstractTv.setText(Html.fromHtml(abstractText));
        // Without a DOI the PDF link, which is downloadUrl plus the DOI, can't be built, so the
        // help-request button is shown in its place.
        if (StringUtils.isEmpty(paper.getDoi_num())) {
            pdfDownloadTv.setVisibility(View.GONE);
            transmitTv.setVisibility(View.VISIBLE);
        } else {
            pdfDownloadTv.setVisibility(View.VISIBLE);
            transmitTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Resets the text each time before showing the loading view.
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // Guarded because the translation handlers call this after every message.
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API so that the platform's answer reaches
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.close_layout, R.id.close_translate_tv, R.id.abstract_translate_tv, R.id.collect_layout,
            R.id.pdf_download_tv, R.id.transmit_tv, R.id.share_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_layout:
                showShareDialog();
                break;
            case R.id.close_layout:
                closeActivity();
                break;
            case R.id.transmit_tv:
                if(UserSession.getInstance(getActivity()).isLogin()) {
                    if (paper == null) return;
                    JsonObject object = new JsonObject();
                    object.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    // Builds a help request that asks for the full text. Its title and content
                    // carry the article title and PMID, it is not hidden, and it has an empty
                    // picture list. Success is reported through showMessageSent.
                    object.addProperty("title", "文献求助:" + paper.getArticle_title());
                    object.addProperty("questionsContent", "我有一篇文献全文需要求助，感谢~," + "PMID:" + paper.getPmid() + "，题目是" + paper.getArticle_title() + "。");
                    object.addProperty("isHide", 0);
                    JsonArray array = new JsonArray();
                    object.add("picList", array);
                    mPresenter.pushQuestionToDoctor(object.toString());
                } else {
                    goToLogin();
                }
                break;
            case R.id.pdf_download_tv:
                if(UserSession.getInstance(getActivity()).isLogin()) {
                    if (paper == null) return;
                    // Without permission the tap only asks for it, so the user has to tap again
                    // once it is granted.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestStoragePermission();
                    } else {
                        // A file found by checkPdfDownloaded opens in the local viewer by title.
                        // Otherwise the download page is opened at downloadUrl plus the DOI, with
                        // a "pdf" flag, and only when both values are non-empty.
                        if (pdfDownloaded) {
                            Intent intent = new Intent(getActivity(), PaperPdfActivity.class);
                            intent.putExtra("pdf", paper.getArticle_title());
                            startActivity(intent);
                        } else {
                            if(!StringUtils.isEmpty(downloadUrl) && !StringUtils.isEmpty(paper.getDoi_num())) {
                                Intent intent = new Intent(getActivity(), WebSiteActivity.class);
                                intent.putExtra("h5_link", downloadUrl + paper.getDoi_num());
                                intent.putExtra("h5_title", paper.getArticle_title());
                                intent.putExtra("pdf", true);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    goToLogin();
                }
                break;
            case R.id.collect_layout:
                if(UserSession.getInstance(getActivity()).isLogin()) {
                    // Sends cancel or collect depending on the current flag. The flag flips only
                    // when the presenter reports success.
                    if(collected) {
                        JsonObject object = new JsonObject();
                        object.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        object.addProperty("itermId", paperId);
                        object.addProperty("collectType", 3);
                        mPresenter.cancelCollect(object.toString());
                    } else {
                        JsonObject object = new JsonObject();
                        object.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        object.addProperty("itermId", paperId);
                        object.addProperty("collectType", 3);
                        mPresenter.collect(object.toString());
                    }
                } else {
                    goToLogin();
                }
                break;
            case R.id.close_translate_tv:
                hideTranslateLayout();
                break;
            case R.id.abstract_translate_tv:
                if (paper == null) return;
                // The title and the abstract are handled separately: each reuses its cached
                // translation or starts its own request. Both can therefore be in flight at once.
                if(StringUtils.isEmpty(titleTranslation)) {
                    translateTitle();
                } else {
                    paperTitleTransmitTv.setText(titleTranslation);
                    paperTitleTransmitTv.setVisibility(View.VISIBLE);
                }
                if(StringUtils.isEmpty(abstractTranslation)){
                    translateAbstract();
                } else {
                    translateTv.setText(abstractTranslation);
                    abstractTranslateTv.setVisibility(View.GONE);
                    translateLayout.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }
                break;
        }
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the collect state refreshes after returning from the login
        // screen. The PDF check also runs again after returning from the download page, once paper
        // has loaded.
        loadCollectStatus();
        if(paper != null) {
            checkPdfDownloaded();
        }
    }

    @Override
    public void showDownloadUrl(String url) {
        // Stored for the PDF tap, which prepends it to the DOI.
        downloadUrl = url;
    }

}
