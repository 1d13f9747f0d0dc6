/*
 * Builds the app's home screen as the view half of a presenter pair, and also runs an in-app
 * update flow. initData sets up pull-to-refresh, then asks the injected presenter for a version
 * check and for home data. The presenter answers through showHomeData, which fills the banner,
 * three ad slots, an article marquee and a meeting notice, and through showVersion, which may
 * offer an update. The update path goes showVersion, downloadApk, requestInstallPermission, then
 * installApk, with onActivityResult re-entering installApk after the settings screen returns.
 * Header taps either open an activity directly or open one of four bottom-sheet popups built the
 * same way. downloadApk and installApk each build the same fixed APK folder and file name, so a
 * change to one must be made in the other.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerHomeComponent;
import com.cynolor.android.di.module.HomeModule;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.AppUtils;
import com.cynolor.android.util.FileDownloader;
import com.cynolor.android.util.NetworkUtils;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.contract.HomeContract;
import com.cynolor.android.mvp.model.entity.BannerEntity;
import com.cynolor.android.mvp.model.entity.HomeDateEntity;
import com.cynolor.android.mvp.model.entity.HomePageData;
import com.cynolor.android.mvp.model.entity.HotWords;
import com.cynolor.android.mvp.model.entity.UpdateEntity;
import com.cynolor.android.mvp.presenter.HomePresenter;
import com.cynolor.android.mvp.ui.activity.choice.AlChoiceListActivity;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.goods.ShopActivity;
import com.cynolor.android.mvp.ui.activity.goods.ShoppingCartActivity;
import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;
import com.cynolor.android.mvp.ui.activity.hot.HotResearchActivity;
import com.cynolor.android.mvp.ui.activity.hot.MeetingsActivity;
import com.cynolor.android.mvp.ui.activity.hot.RecommandPaperListActivity;
import com.cynolor.android.mvp.ui.activity.note.NoteActivity;
import com.cynolor.android.mvp.ui.activity.resource.ResourceListActivity;
import com.cynolor.android.mvp.ui.activity.system.HotNewsActivity;
import com.cynolor.android.mvp.ui.activity.system.MessageCenterActivity;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.widget.UPMarqueeView;
import com.cynolor.android.widget.XConfirm;
import com.cynolor.android.widget.XUpdateDialog;
import com.jess.arms.base.BaseFragment;
import com.lee.pullrefresh.ui.PullToRefreshScrollView;
import com.lee.pullrefresh.ui.PullToRefreshBase;
import com.stay4it.banner.Banner;
import com.stay4it.banner.listener.OnBannerListener;
import com.stay4it.banner.Transformer;
import com.stay4it.banner.loader.ImageLoader;
import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener, HomeContract.View2, PullToRefreshBase.OnRefreshListener<ScrollView> {

    /**
     * Passed to startActivityForResult when opening the unknown-sources settings page;
     * onActivityResult installs the APK only when the returned request code matches this value.
     */
    private static final int REQUEST_APK_DOWNLOAD_INSTALL = 3000;  // 允许安装未知来源应用的请求码
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.fragment_home_product_ad_layout)
    Banner banner;
    @BindView(R.id.adv_img_1)
    ImageView adv1;
    @BindView(R.id.adv_img_2)
    ImageView adv2;
    @BindView(R.id.adv_img_3)
    ImageView adv3;
    @BindView(R.id.lock_more_tv)
    TextView lockMoreTv;
    @BindView(R.id.notice_title)
    TextView notifyTitle;
    @BindView(R.id.notice_time)
    TextView notifyTime;
    @BindView(R.id.notice_place)
    TextView notifyPlace;
    @BindView(R.id.notify_img)
    ImageView notifyImg;
    /**
     * Receives two parallel lists built in showHomeData, one of article titles and one of article
     * images, both carrying the article URL.
     */
    @BindView(R.id.upview1)
    UPMarqueeView mUPMarqueeView;
    /**
     * Declared in the layout as a child of the pull-to-refresh view; initPullRefresh moves it
     * inside the inner ScrollView so the whole page scrolls and can be pulled down.
     */
    @BindView(R.id.mContainer)
    ViewGroup mContainer;
    @BindView(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;
    List<HotWords> hotWords;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent and attachToRoot false, so the root's layout params are not
        // resolved against the container; the returned view is attached by the fragment machinery
        // instead.
        return inflater.inflate(R.layout.home_layout, null, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initData();
    }

    /**
     * Order matters here: the pull-to-refresh view is set up first so mContainer is already inside
     * the ScrollView and the refresh listener is set before any data arrives. Both presenter calls
     * rely on mPresenter having been injected by setupFragmentComponent. The startup load passes
     * false, while onPullDownToRefresh passes true.
     */
    private void initData() {
        initPullRefresh();
        hotWords = new ArrayList<>();
        mPresenter.checkVersion();
        mPresenter.getHomeData(false);
    }


    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with HomeModule holding this fragment as the view, then
        // injects this fragment, which supplies the mPresenter used by initData and
        // onPullDownToRefresh.
        DaggerHomeComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void showMessage(@NonNull String s) {
        // Shows presenter messages as a plain Toasty toast on the host activity.
        Toasty.normal(getActivity(), s).show();
    }


    @Override
    public void hideLoading() {

    }

    /**
     * 首页数据
     */
    @Override
    public void showHomeData(HomeDateEntity homeDateEntity, boolean isNetWork) {
        // Only a load flagged as network-driven ends the pull-down indicator; a load flagged false
        // leaves the refresh view untouched.
        if (isNetWork) {
            mPullRefreshScrollView.onPullDownRefreshComplete();
        }
        // Each broadcast item becomes a BannerEntity built from its type, redirect URL and image
        // URL, in list order. An empty broadcast list reaches setBanner as an empty list, which
        // then shows the default background instead of a carousel.
        HomeDateEntity.BroadcastBean broadcastBean = homeDateEntity.getBroadcast();
        //幻灯片轮播
        // 统一成广告类
        List<BannerEntity> bannerEntityList = new ArrayList<>();
        for (HomeDateEntity.BroadcastBean.BroadcastListBean bean : broadcastBean.getBroadcastList()) {
            bannerEntityList.add(new BannerEntity(bean.getType(), bean.getRedirectUrl(), bean.getImgUrl()));
        }
        setBanner(bannerEntityList);


        // 三个广告的Imageview点击取广告类。
        HomeDateEntity.AdBean adBean = homeDateEntity.getAd();
        if (adBean.getAdList().size() >= 1) {
            Glide.with(HomeFragment.this.getActivity()).load(adBean.getAdList().get(0).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.default_entity2)).into(adv1);
            adv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at tap time, not when the listener is bound, so a user who
                    // logs in later goes straight to the ad's redirect URL in WebSiteActivity
                    // (with an empty second argument); otherwise the login screen opens.
                    if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                        WebSiteActivity.start(HomeFragment.this.getActivity(), adBean.getAdList().get(0).getRedirectUrl(), "");
                    } else {
                        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    }
                }
            });
        }
        if (adBean.getAdList().size() >= 2) {
            Glide.with(HomeFragment.this.getActivity()).load(adBean.getAdList().get(1).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(adv2);
            adv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                        WebSiteActivity.start(HomeFragment.this.getActivity(), adBean.getAdList().get(1).getRedirectUrl(), "");
                    } else {
                        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    }
                }
            });
        }
        if (adBean.getAdList().size() >= 3) {
            Glide.with(HomeFragment.this.getActivity()).load(adBean.getAdList().get(2).getImgUrl()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(adv3);
            adv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                        WebSiteActivity.start(HomeFragment.this.getActivity(), adBean.getAdList().get(2).getRedirectUrl(), "");
                    } else {
                        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                    }
                }
            });
        }
        // Every article content item adds one text item and one image item sharing the same URL,
        // so texts and images line up index by index when handed to the marquee.
        HomeDateEntity.ArticleBean articleBean = homeDateEntity.getArticle();
        List<HomePageData.TextItem> texts = new ArrayList<>();
        List<HomePageData.ImageItem> images = new ArrayList<>();
        for (HomeDateEntity.ArticleBean.ArticleListBean.ContentBean bean : articleBean.getArticleList().getContent()) {
            texts.add(new HomePageData.TextItem(bean.getTitle(), bean.getUrl()));
            images.add(new HomePageData.ImageItem(bean.getImg(), bean.getUrl()));
        }
        mUPMarqueeView.setData(texts, images);


        //notice
        HomeDateEntity.NoticeBean noticeBean = homeDateEntity.getNotice();
        // The notice picture loads with the shared placeholder; the title, time and place come
        // from the notice's meeting info.
        Glide.with(HomeFragment.this.getActivity()).load(noticeBean.getNoticePic()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(notifyImg);
        notifyTitle.setText(noticeBean.getMeetingInfo().getTitle());
        // A start time longer than 10 characters keeps only its first 10 and then turns dashes
        // into dots, so a value shaped YYYY-MM-DD hh:mm:ss is shown as YYYY.MM.DD. A shorter value
        // only has its dashes replaced.
        notifyTime.setText(noticeBean.getMeetingInfo().getStartTime().length() > 10 ? noticeBean.getMeetingInfo().getStartTime().substring(0, 10).replaceAll("-", ".") : noticeBean.getMeetingInfo().getStartTime().replaceAll("-", "."));
        notifyPlace.setText(noticeBean.getMeetingInfo().getGeographical());
        // Tapping the notice image opens the meetings list with no login check, unlike the ad and
        // banner taps.
        notifyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MeetingsActivity.class));
            }
        });
    }

    @Override
    public void showVersion(UpdateEntity updateEntity) {
        // Without write access to external storage this returns without showing anything, because
        // the download writes to external storage. Past that check, the dialog appears only when
        // the server's version code is strictly greater than the installed one; an equal or lower
        // code does nothing.
        int checkpermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkpermission != PermissionChecker.PERMISSION_GRANTED) {
            return;
        }
        if (updateEntity.getAppVersionCode() > AppUtils.getVersionCode(getActivity())) {
            new XUpdateDialog(getActivity(),
                    "版本更新",
                    StringUtils.format(updateEntity.getPointStr()),
                    "立即更新", "取消") {

                @Override
                public void onClickOK() {
                    // The base dialog's own OK handling runs first; the network type is then
                    // checked at the moment the user accepts, not when the dialog was built.
                    super.onClickOK();
                    // 用户接受更新，先判断网络类别。
                    if (NetworkUtils.isWifi(HomeFragment.this.getActivity())) {
                        // 是wifi，直接下载
                        downloadApk(updateEntity);
                    } else {
                        // 如果不是，显示警告，继续则下载，取消则什么都不干。
                        new XConfirm(HomeFragment.this.getActivity(), "提示", "在移动网络环境跟新，会产生手机流量，确定继续？", "继续", "取消") {
                            @Override
                            public void onClickOK() {
                                // Downloading starts only after the user confirms the mobile-data
                                // warning; the cancel button leads to no download.
                                super.onClickOK();
                                downloadApk(updateEntity);
                            }
                        }.showDialog();
                    }
                }
            }.showDialog();
        }
    }


    @Override
    @OnClick({R.id.home_message_layout, R.id.home_shop_layout, R.id.home_title_search_layout, R.id.find_hot_layout,
            R.id.research_layout, R.id.do_experiment_layout, R.id.publish_papers_layout, R.id.hot_news_layout,
            R.id.lock_more_tv})
    public void onClick(View v) {
        // Holds whichever target the login check picks, so one startActivity call serves both the
        // logged-in and the logged-out branch.
        Intent toLogin = null;
        switch (v.getId()) {
            case R.id.home_title_search_layout:// 几个点击按钮
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                break;
            case R.id.home_message_layout:
                // The message centre, like the shopping cart below, is reached only when logged
                // in; otherwise the same tap opens the login screen.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    toLogin = new Intent(getActivity(), MessageCenterActivity.class);
                } else {
                    toLogin = new Intent(getActivity(), LoginByCodeActivity.class);
                }
                startActivity(toLogin);
                break;
            case R.id.home_shop_layout:
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    toLogin = new Intent(getActivity(), ShoppingCartActivity.class);
                } else {
                    toLogin = new Intent(getActivity(), LoginByCodeActivity.class);
                }
                startActivity(toLogin);
                break;
            case R.id.find_hot_layout:
                // These four entries open bottom-sheet popups rather than activities; each popup
                // then routes to its own screens.
                showFindHotWindow();
                break;
            case R.id.do_experiment_layout:
                showExperimentWindow();
                break;
            case R.id.research_layout://文献推荐、资源列表
                showDataWindow();
                break;
            case R.id.publish_papers_layout:
                showPublishWindow();
                break;
            case R.id.hot_news_layout:
                startActivity(new Intent(getActivity(), HotNewsActivity.class));
                break;
            // Opens the same recommended-paper list that the research popup's paper item opens.
            case R.id.lock_more_tv:
                startActivity(new Intent(getActivity(), RecommandPaperListActivity.class));
                break;

        }

    }

    /**
     * Builds a full-screen PopupWindow whose visible menu is contentLayout pinned to the bottom of
     * a transparent RelativeLayout root. It offers three entries, and each entry dismisses the
     * window before starting its activity. Touches on the root outside the menu, the back key and
     * the cancel button all dismiss it. The other three popup methods repeat this pattern with
     * different layouts and entries.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showPublishWindow() {

        final PopupWindow popupWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.send_paper_window_layout, null, false);
        RelativeLayout rootLayout = contentView.findViewById(R.id.pop_root_layout);
        final LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);

        TextView yingxiangYinziTv = contentView.findViewById(R.id.yingxiang_yinzi_tv);
        TextView tougaoBianqianTv = contentView.findViewById(R.id.tougao_bianqian_tv);
        TextView actionTv = contentView.findViewById(R.id.action_tv);

        popupWindow.setContentView(contentView);
        // Both sizes are MATCH_PARENT so the window covers the screen and the area above the menu
        // belongs to rootLayout, where outside taps are caught.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // Pins contentLayout to the bottom of rootLayout with its own height, giving the sheet
        // shape; this relies on the root being a RelativeLayout, since the params are
        // RelativeLayout params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.setLayoutParams(params);

        //设置菜单外其他地方可以点击消失
        popupWindow.setOutsideTouchable(true);
        // A focusable window lets contentView receive key events, which the back-key listener
        // below depends on.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Show_Popupwindow_anim);

        // contentView must be focusable in touch mode for its key listener to see the back key
        // while the user is touching the screen.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // 点击内容区域外部则关闭弹窗
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Uses raw screen coordinates rather than view-relative ones. A touch outside
                // contentLayout dismisses the window and returns false; a touch inside returns
                // true, so rootLayout consumes it.
                int left = (int) event.getRawX();
                int top = (int) event.getRawY();
                if (!ScreenUtils.isPointInView(contentLayout, left, top)) {
                    popupWindow.dismiss();
                    return false;
                }
                return true;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key dismisses the popup and is consumed, so it does not also close the
                // activity; every other key is passed on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        yingxiangYinziTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Dismisses first so the popup is not left showing over this fragment when the
                // user comes back from the new activity.
                startActivity(new Intent(getActivity(), AffectoiQueryActivity.class));//影响因子查询
            }
        });


        tougaoBianqianTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), NoteActivity.class));//投稿便签
            }
        });
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), AlChoiceListActivity.class));
            }
        });

        // Anchors on the first child of the activity's content frame; with CENTER gravity, zero
        // offsets and full-size dimensions the window covers the whole screen.
        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showDataWindow() {

        final PopupWindow popupWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.find_data_window_layout, null, false);
        RelativeLayout rootLayout = contentView.findViewById(R.id.pop_root_layout);
        final LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);

        TextView paperRecommendTv = contentView.findViewById(R.id.paper_recommend_tv);
        TextView resourceTv = contentView.findViewById(R.id.resource_tv);

        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.setLayoutParams(params);
        //设置菜单外其他地方可以点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Show_Popupwindow_anim);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // 点击内容区域外部则关闭弹窗
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int left = (int) event.getRawX();
                int top = (int) event.getRawY();
                if (!ScreenUtils.isPointInView(contentLayout, left, top)) {
                    popupWindow.dismiss();
                    return false;
                }
                return true;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        paperRecommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), RecommandPaperListActivity.class));
            }
        });
        resourceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), ResourceListActivity.class));
            }
        });

        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * Same popup pattern as showPublishWindow, with a single entry that opens the shop.
     */
    private void showExperimentWindow() {
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.do_expermient_window_layout, null, false);
        RelativeLayout rootLayout = contentView.findViewById(R.id.pop_root_layout);
        final LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);
        TextView buyMaterialTv = contentView.findViewById(R.id.buy_material_tv);

        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.setLayoutParams(params);
        //设置菜单外其他地方可以点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Show_Popupwindow_anim);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // 点击内容区域外部则关闭弹窗
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int left = (int) event.getRawX();
                int top = (int) event.getRawY();
                if (!ScreenUtils.isPointInView(contentLayout, left, top)) {
                    popupWindow.dismiss();
                    return false;
                }
                return true;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        buyMaterialTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), ShopActivity.class));
            }
        });

        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showFindHotWindow() {
        final PopupWindow popupWindow = new PopupWindow(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.find_hot_window_layout, null, false);
        RelativeLayout rootLayout = (RelativeLayout) contentView.findViewById(R.id.pop_root_layout);
        final LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.content_layout);
        Button cancelButton = contentView.findViewById(R.id.cancel_button);

        TextView hotResearchTv = contentView.findViewById(R.id.hot_research_tv);

        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLayout.setLayoutParams(params);
        //设置菜单外其他地方可以点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Show_Popupwindow_anim);

        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // 点击内容区域外部则关闭弹窗
        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int left = (int) event.getRawX();
                int top = (int) event.getRawY();
                if (!ScreenUtils.isPointInView(contentLayout, left, top)) {
                    popupWindow.dismiss();
                    return false;
                }
                return true;
            }
        });
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        hotResearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                startActivity(new Intent(getActivity(), HotResearchActivity.class));
            }
        });
        View rootview = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    /**
     * A non-empty list is handed to the banner together with an image loader and started; a null
     * or empty list only sets a default background. The click listener captures this list, so
     * positions resolve against the entities passed in this call.
     */
    private void setBanner(final List<BannerEntity> banners) {
        if (banners != null && banners.size() > 0) {
            banner.setDelayTime(3000).setBannerAnimation(Transformer.Default)
                    .setImages(banners).setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The banner receives the BannerEntity list through setImages, so each
                            // path object is one of those entities and its advert picture is what
                            // gets loaded, center-cropped.
                            BannerEntity banner = (BannerEntity) path;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(HomeFragment.this.getActivity()).load(banner.getAdvertPic()).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(imageView);
                        }
                    })
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The position is used directly as an index into banners. When logged in, only
                    // type 0 opens WebSiteActivity with the advert URL under h5_link and save set
                    // to true; any other type returns without navigating. When logged out, every
                    // banner opens the login screen.
                    Intent toLogin = null;
                    if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                        if (banners.get(position).getType() == 0) {//0:表示外部跳转
                            toLogin = new Intent(HomeFragment.this.getActivity(), WebSiteActivity.class);
                            toLogin.putExtra("h5_link", banners.get(position).getAdvertUrl());
                            toLogin.putExtra("save", true);
                        } else {
                            return;
                        }
                    } else {
                        toLogin = new Intent(getActivity(), LoginByCodeActivity.class);
                    }
                    startActivity(toLogin);
                }
            });
        }else {  // 广告为空时,设置默认背景
            // The default drawable stands in for the carousel when there is nothing to show.
            banner.setBackgroundResource(R.drawable.default_entity1);
        }
    }

    /**
     * 下载apk
     *
     */
    private void downloadApk(final UpdateEntity updateEntity) {
        // Downloads into a fixed folder under external storage with a fixed file name; installApk
        // rebuilds exactly this path, so both must change together. Progress and errors are
        // ignored here, and only completion moves on to the install-permission step. The file
        // passed to onComplete is not used.
        FileDownloader.getInstance().download(updateEntity.getAndroidUrl(),
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", "ikeyan.apk",
                new FileDownloader.DownloadCallback() {
                    @Override
                    public void onProgress(final int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        requestInstallPermission();
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }


    private void requestInstallPermission() {
        // From API 26 the app itself must be allowed to install packages; below that, installation
        // proceeds directly.
        if (Build.VERSION.SDK_INT >= 26) {// Android 8.0 起安装未知来源应用需要单独授权
            boolean installAllowed = getActivity().getPackageManager().canRequestPackageInstalls();
            if (installAllowed) {
                installApk();
            } else {
                // The package: URI opens the unknown-sources settings page for this app. The
                // result comes back through onActivityResult under REQUEST_APK_DOWNLOAD_INSTALL.
                Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, REQUEST_APK_DOWNLOAD_INSTALL);
            }
        } else {
            installApk();
        }
    }


    private void installApk() {
        // Rebuilds the download path instead of taking the file from the callback; if nothing
        // exists there, no install screen is started.
        File apkFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", "ikeyan.apk");
        if (apkFile != null && apkFile.exists()) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK starts the package installer in its own task.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Sets the APK as the intent's data with the Android package MIME type through the
            // FileProvider7 helper rather than a bare file Uri.
            com.zhy.base.fileprovider.FileProvider7.setIntentDataAndType(getActivity(), installIntent, "application/vnd.android.package-archive", apkFile, true);
            startActivity(installIntent);
        }
    }

    // 下拉刷新
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Re-requests home data flagged true, so showHomeData later ends this pull-down indicator.
        mPresenter.getHomeData(true);
    }

    /**
     * Left empty because initPullRefresh disables pull-up loading.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Installs only when the settings screen returns RESULT_OK for the install request code;
        // any other result or request code is ignored.
        if (resultCode == getActivity().RESULT_OK && requestCode == REQUEST_APK_DOWNLOAD_INSTALL) {
            installApk();
        }
    }

    /**
     * Enables only pull-down refresh, then moves mContainer out of the refresh view and into its
     * inner ScrollView, and registers this fragment as the refresh listener.
     */
    private void initPullRefresh() {
        mPullRefreshScrollView.setPullLoadEnabled(false);
        mPullRefreshScrollView.setPullRefreshEnabled(true);

        // 取出原始的ScrollView
        final ScrollView refreshableView = mPullRefreshScrollView.getRefreshableView();
        // Fill-viewport stretches the content to at least the ScrollView's height, so a short page
        // still fills the screen and can be pulled.
        refreshableView.setFillViewport(true);

        // 把容器从其父容器中移除，再添加到ScrollView中
        mPullRefreshScrollView.removeView(mContainer);

        // mContainer is removed from its parent just above because a view that still has a parent
        // cannot be added to another; the ScrollView then holds it as its single child.
        refreshableView.addView(mContainer);
        // 为PullToRefreshScrollView设置刷新监听
        mPullRefreshScrollView.setOnRefreshListener(this);

    }

}
