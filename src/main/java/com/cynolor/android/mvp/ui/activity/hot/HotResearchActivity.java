/*
 * Hosts three search result lists, for periodicals, papers and news, in a ViewPager with three tab
 * labels and one shared search box. A tab click sets currentIndex, restyles the tabs and moves the
 * pager. A swipe reaches the same state through onPageSelected, which also tells the fragment at
 * that index to reload. Typing, the search key and the clear icon also reload only the current
 * fragment. getSearchText exposes the trimmed query.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.ui.fragment.hot.NewsListFragment;
import com.cynolor.android.mvp.ui.fragment.hot.PaperListFragment;
import com.cynolor.android.mvp.ui.fragment.hot.PeriodicalListFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class HotResearchActivity extends BaseActivity {

    /**
     * These fields are filled by HotResearchActivity_ViewBinding from the activity's layout.
     */
    @BindView(R.id.close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_deleted_icon)
    ImageView deleteIcon;
    @BindView(R.id.periodical_tv)
    TextView periodicalTv;
    @BindView(R.id.pager_tv)
    TextView pagerTv;
    @BindView(R.id.news_tv)
    TextView newsTv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    FragmentPagerAdapter pagerAdapter;
    List<Fragment> fragments;

    PeriodicalListFragment periodicalFragment;
    PaperListFragment pagerFragment;
    NewsListFragment newsFragment;

    /**
     * Page index from 0 to 2. It matches the order of fragments and the switch cases in
     * refreshCurrentFragment and updateTabStyles; any other value matches no case.
     */
    int currentIndex = 0;

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.hot_research_layout;
    }

    /**
     * Left empty: this screen has no presenter and injects nothing.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initFragments();
        initListeners();
        viewPager.setCurrentItem(0);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        periodicalFragment = new PeriodicalListFragment();
        pagerFragment = new PaperListFragment();
        newsFragment = new NewsListFragment();
        // 重建时用 FragmentManager 恢复的页面，页面的刷新才到得了它们
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A restored fragment of the same type replaces the fresh instance created above, so a
            // fresh instance is kept only when none of that type was restored.
            if (fragment instanceof PeriodicalListFragment) periodicalFragment = (PeriodicalListFragment) fragment;
            if (fragment instanceof PaperListFragment) pagerFragment = (PaperListFragment) fragment;
            if (fragment instanceof NewsListFragment) newsFragment = (NewsListFragment) fragment;
        }

        // The order of the adds fixes the page positions: periodicals 0, papers 1, news 2.
        fragments.add(periodicalFragment);
        fragments.add(pagerFragment);
        fragments.add(newsFragment);

        // getItem hands out the fragments from the list by position, and getCount follows the list
        // size of 3.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for both swipes and tab clicks. After a tab click, currentIndex is already
                // set, so the refresh targets the new page.
                currentIndex = position;
                updateTabStyles();
                refreshCurrentFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the TextWatcher below, which refreshes the current
                // fragment as well.
                searchEdit.setText("");
                refreshCurrentFragment();
            }
        });

        periodicalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already selected does nothing; the other two tabs follow
                // the same guard.
                if (currentIndex != 0) {
                    currentIndex = 0;
                    updateTabStyles();
                    viewPager.setCurrentItem(0);
                }
            }
        });

        pagerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex != 1) {
                    currentIndex = 1;
                    updateTabStyles();
                    viewPager.setCurrentItem(1);
                }
            }
        });

        newsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentIndex != 2) {
                    currentIndex = 2;
                    updateTabStyles();
                    viewPager.setCurrentItem(2);
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a refresh, but returning true consumes every
                // editor action, so other IME actions do nothing further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshCurrentFragment();
                }
                return true;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change reloads the current fragment; the two branches differ only in
                // whether the clear icon shows. Text that is only spaces counts as empty and hides
                // the icon.
                if (!StringUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    deleteIcon.setVisibility(View.VISIBLE);
                    refreshCurrentFragment();
                } else {
                    deleteIcon.setVisibility(View.INVISIBLE);
                    refreshCurrentFragment();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Reloads only the fragment at currentIndex; the other pages keep their old results until they
     * are selected.
     */
    private void refreshCurrentFragment() {
        switch (currentIndex) {
            case 0:
                periodicalFragment.requestPeriodicals(false);
                break;
            case 1:
                pagerFragment.requestPapers(false);
                break;
            case 2:
                newsFragment.requestNews(false);
                break;
        }
    }

    //更新标题样式
    private void updateTabStyles() {
        // Exactly one tab gets white text and its selected background; the other two get blue text
        // and their normal backgrounds. The left, centre and right drawables differ by position.
        switch (currentIndex) {
            case 0:
                periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_bg);
                pagerTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                pagerTv.setBackgroundResource(R.drawable.periodical_title_center_normal_bg);
                newsTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                newsTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
                break;
            case 1:
                periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
                pagerTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                pagerTv.setBackgroundResource(R.drawable.periodical_title_center_bg);
                newsTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                newsTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
                break;
            case 2:
                periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
                pagerTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                pagerTv.setBackgroundResource(R.drawable.periodical_title_center_normal_bg);
                newsTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                newsTv.setBackgroundResource(R.drawable.periodical_title_right_bg);
                break;
        }
    }

    /**
     * Trims the query, so "  cell  " becomes "cell" and text of only spaces becomes empty.
     */
    public String getSearchText() {
        return searchEdit.getText().toString().trim();
    }
}
