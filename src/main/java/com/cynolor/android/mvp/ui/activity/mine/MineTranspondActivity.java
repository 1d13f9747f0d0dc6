/*
 * Shows two fragment pages in a ViewPager under two text tabs and keeps the tab styling matched to
 * the page on screen. Swipes and tab taps both end in setting currentIndex and then calling
 * updateTabStyles. Swipes arrive through the page change listener, and taps arrive through the
 * click listeners, which also move the pager. All setup happens in initData, after the layout from
 * initView is in place, and the close row finishes the activity.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondAskFragment;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondMessageFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的转发
 */

public class MineTranspondActivity extends BaseActivity {

    @BindView(R.id.close_layout)
    LinearLayout closeLayout;

    @BindView(R.id.periodical_tv)
    TextView periodicalTv;

    @BindView(R.id.pager_tv)
    TextView pagerTv;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index of the selected page: 0 for the first fragment and 1 for the second. updateTabStyles
     * reads it, so it must be set before each call.
     */
    int currentIndex = 0;

    FragmentPagerAdapter pagerAdapter;
    /**
     * The order of this list fixes the page positions: index 0 is periodicalFragment and index 1
     * is pagerFragment. These match the tab indexes used by the click handlers.
     */
    List<Fragment> fragments;

    MineTranspondMessageFragment periodicalFragment;      // 期刊
    MineTranspondAskFragment pagerFragment;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_transpond_layout;
    }

    /**
     * Left empty because this screen injects no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupViewPager();
        setupClickListeners();
    }

    private void setupViewPager() {

        fragments = new ArrayList<>();
        periodicalFragment = new MineTranspondMessageFragment();
        pagerFragment = new MineTranspondAskFragment();
        fragments.add(periodicalFragment);
        fragments.add(pagerFragment);

        // The adapter serves the prebuilt fragments by position, so the page count is the list
        // size, 2 here.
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

        // Keeps the tab highlight correct when the user swipes. A tab tap that calls
        // setCurrentItem also lands here when the page changes, which only reapplies the same
        // styles.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupClickListeners() {
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineTranspondActivity.this.finish();
            }
        });

        periodicalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips the work when this tab is already selected. The index and styles
                // are updated before the page moves, so the highlight changes at once.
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

    }

    /**
     * Only indexes 0 and 1 have cases, so any other value leaves both tabs unchanged. The selected
     * tab gets white text and the filled background, and the other gets blue text and the normal
     * background.
     */
    private void updateTabStyles() {

        switch (currentIndex) {
            case 0:
                periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_bg);
                pagerTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                pagerTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
                break;

            case 1:
                periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
                periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
                pagerTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                pagerTv.setBackgroundResource(R.drawable.periodical_title_right_bg);
                break;
        }

    }

}
