/*
 * Hosts a periodical's detail, papers and comments pages in a ViewPager with three tab labels, and
 * lets a logged-in user collect or uncollect the periodical. The periodical id comes from the "id"
 * extra and is used in every collect request. The collected flag is set only through
 * showCollectStatus. It is refreshed by checkCollectStatus in onResume and decides whether the
 * next tap on the collect button collects or cancels. currentIndex follows the selected page and
 * drives updateTabStyles.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerPeriodicalComponent;
import com.cynolor.android.di.module.PeriodicalModule;
import com.cynolor.android.mvp.contract.PaperCollectContract;
import com.cynolor.android.mvp.presenter.PeriodicalPresenter;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.periodical.DetailFragment;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalCommentFragment;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalPaperFragment;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * 期刊页：详情、文章、评论三个标签，可收藏期刊
 */
public class PeriodicalActivity extends BaseActivity<PeriodicalPresenter> implements PaperCollectContract.View2 {

    /**
     * Indexed by tab position (left, centre, right), so both arrays must stay the same length as
     * tabs.
     */
    private static final int[] TAB_BG = {R.drawable.periodical_title_left_bg, R.drawable.periodical_title_center_bg, R.drawable.periodical_title_right_bg};
    private static final int[] TAB_NORMAL_BG = {R.drawable.periodical_title_left_normal_bg, R.drawable.periodical_title_center_normal_bg, R.drawable.periodical_title_right_normal_bg};

    protected LoadingView loadingView;
    private ImageView collectIcon;
    private TextView[] tabs;
    private ViewPager viewPager;
    /**
     * Fixed order: detail, papers, comments, which matches the order of tabs and the tab
     * background arrays.
     */
    private List<Fragment> fragments;

    private String periodicalId;
    private String extraTitle;      //期刊ISSN，详情页取到后设置，文章页用它查询
    /**
     * Only showCollectStatus changes this; it starts false until the status check answers.
     */
    private boolean collected = false;
    private int currentIndex = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.periodical_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPeriodicalComponent.builder()
                .appComponent(appComponent)
                .periodicalModule(new PeriodicalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        periodicalId = getIntent().getStringExtra("id");
        loadingView = new LoadingView.Builder(this).build();
        collectIcon = findViewById(R.id.collect_icon);
        viewPager = findViewById(R.id.view_pager);
        tabs = new TextView[]{findViewById(R.id.detail_tv), findViewById(R.id.pager_tv), findViewById(R.id.comment_tv)};

        fragments = new ArrayList<>();
        fragments.add(new DetailFragment());
        fragments.add(new PeriodicalPaperFragment());
        fragments.add(new PeriodicalCommentFragment());
        // With three fragments the limit is 2, so every page stays created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Store the new position before restyling, because updateTabStyles reads
                // currentIndex.
                currentIndex = position;
                updateTabStyles();
            }
        });

        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each listener keeps its own tab index.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.collect_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap goes to login; onResume re-checks the status when the user
                // comes back.
                if (!UserSession.getInstance(getActivity()).isLogin()) {
                    startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
                } else if (collected) {
                    // The branch follows the last known status, so a tap while collected cancels
                    // and a tap otherwise collects.
                    mPresenter.cancelCollect(buildCollectParams());
                } else {
                    mPresenter.collectPeriodical(buildCollectParams());
                }
            }
        });
    }

    //收藏参数，期刊收藏类型为2
    private String buildCollectParams() {
        JsonObject params = new JsonObject();
        params.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        params.addProperty("itermId", periodicalId);
        params.addProperty("collectType", 2);
        return params.toString();
    }

    //更新标题样式
    private void updateTabStyles() {
        for (int i = 0; i < tabs.length; i++) {
            // Runs only from onPageSelected, so until the first page change the tabs keep the
            // styles their layout gives them.
            tabs[i].setTextColor(ContextCompat.getColor(this, i == currentIndex ? R.color.white : R.color.blue_color_bg));
            tabs[i].setBackgroundResource(i == currentIndex ? TAB_BG[i] : TAB_NORMAL_BG[i]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, which also refreshes the icon after returning from login.
        if (UserSession.getInstance(getActivity()).isLogin()) {
            mPresenter.checkCollectStatus(buildCollectParams());
        }
    }

    /**
     * Public accessor for the id passed in through the "id" extra.
     */
    public String getPeriodicalId() {
        return periodicalId;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public void setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showCollectStatus(boolean isCollected) {
        // Stores the status and swaps the icon together, so the icon and the next click action
        // stay in step.
        collected = isCollected;
        collectIcon.setImageResource(collected ? R.drawable.social_collect_select : R.drawable.social_collect);
    }

    @Override
    public void onCollectSuccess() {
        showMessage("已收藏");
        // After a successful request the status is set locally, without asking the server again.
        showCollectStatus(true);
    }

    @Override
    public void onCancelSuccess() {
        showMessage("已取消收藏");
        showCollectStatus(false);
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
        Toasty.normal(this, message).show();
    }
}
