/*
 * Shows two fragments in a ViewPager with two text tabs above it, keeping the highlighted tab and
 * the visible page in step. currentTab is the shared state: a swipe sets it in onPageSelected, and
 * a tab tap sets it before switching the page. Both paths then call updateTabStyle to recolour the
 * two tabs, and the close button finishes the activity.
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
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentAskFragment;
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentMessageFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class MineCommentActivity extends BaseActivity {

	/**
	 * The bound fields are package-visible so that MineCommentActivity_ViewBinding can assign them
	 * directly.
	 */
	@BindView(R.id.close_layout)
	LinearLayout closeLayout;
	@BindView(R.id.periodical_tv)
	TextView periodicalTv;
	@BindView(R.id.pager_tv)
	TextView pagerTv;
	@BindView(R.id.view_pager)
	ViewPager viewPager;
	/**
	 * Index 0 holds periodicalFragment and index 1 holds pagerFragment, matching tab values 0 and
	 * 1 in currentTab.
	 */
	List<Fragment> fragments;
	MineCommentMessageFragment periodicalFragment;
	MineCommentAskFragment pagerFragment;
	FragmentPagerAdapter pagerAdapter;
	int currentTab = 0;

	private void initFragments() {
		fragments = new ArrayList<>();
		periodicalFragment = new MineCommentMessageFragment();
		pagerFragment = new MineCommentAskFragment();
		fragments.add(periodicalFragment);
		fragments.add(pagerFragment);
		// The adapter reads the fragments list on demand, so its count here is 2.
		pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return fragments.size();
			}

			@Override
			public Fragment getItem(int i) {
				return fragments.get(i);
			}
		};
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {

			}

			@Override
			public void onPageSelected(int i) {
				// Keeps currentTab in step when the user swipes rather than taps a tab.
				currentTab = i;
				updateTabStyle();
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private void bindClicks() {
		closeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		periodicalTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The guard skips a tap on the tab already shown; setCurrentItem then also fires
				// onPageSelected, which repeats the same styling.
				if (currentTab != 0) {
					currentTab = 0;
					updateTabStyle();
					viewPager.setCurrentItem(0);
				}
			}
		});
		pagerTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (currentTab != 1) {
					currentTab = 1;
					updateTabStyle();
					viewPager.setCurrentItem(1);
				}
			}
		});
	}

	private void updateTabStyle() {
		// Only the values 0 and 1 are handled: the selected tab gets white text and the filled
		// background, and the other gets blue text and the normal background.
		switch (currentTab) {
			case 0: {
				periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.white));
				periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_bg);
				pagerTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
				pagerTv.setBackgroundResource(R.drawable.periodical_title_right_normal_bg);
				break;
			}
			case 1: {
				periodicalTv.setTextColor(ContextCompat.getColor(this, R.color.blue_color_bg));
				periodicalTv.setBackgroundResource(R.drawable.periodical_title_left_normal_bg);
				pagerTv.setTextColor(ContextCompat.getColor(this, R.color.white));
				pagerTv.setBackgroundResource(R.drawable.periodical_title_right_bg);
				break;
			}
		}
	}

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.mine_comment_layout;
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// Builds the pager first, then attaches the tab and close listeners.
		initFragments();
		bindClicks();
	}
}
