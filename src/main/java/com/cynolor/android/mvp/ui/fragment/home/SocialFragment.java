/*
 * Hosts the community screen: three child pages in a ViewPager under a tab strip, plus a + button
 * for new posts. initData builds the page list first and the tab navigator second, because the
 * navigator reads titles and binds to viewPager. titles and fragments share positions, so index 1
 * is both the 全部 tab and SocialAllFragment. The + button shows a two-item sheet to logged-in users
 * and opens LoginByCodeActivity otherwise. The chosen screen is started for a result from this
 * fragment, and onActivityResult hands that result to whichever page is showing.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.mvp.ui.activity.message.SendMessageActivity;
import com.cynolor.android.mvp.ui.activity.message.SendQuestionActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.social.SocialAllFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialAskFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialHotFragment;
import com.cynolor.android.widget.actionsheet.OptionButton;
import com.cynolor.android.widget.actionsheet.SheetOnClickListener;
import com.cynolor.android.widget.actionsheet.SheetPopWindow;
import com.jess.arms.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 社区界面
 */
public class SocialFragment extends BaseFragment {
    /**
     * The layout root inflated in initView and returned to the base class.
     */
    private View rootView;
    @BindView(R.id.hot_add)
    ImageView addMessageLayout;        //添加
    @BindView(R.id.tabLayout)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_page)
    ViewPager viewPager;
    /**
     * The adapter and both lists are built in initViewPager. The adapter, the tab navigator and
     * onActivityResult all index titles and fragments by the same position, so the two lists must
     * keep the same length and order.
     */
    FragmentPagerAdapter pagerAdapter;
    List<String> titles;
    List<Fragment> fragments;

    //社区三个子Fragment
    SocialHotFragment hotFragment;
    SocialAllFragment allFragment;
    SocialAskFragment questionFragment;


    /**
     * 初始化ViewPager
     */
    private void initViewPager(){
        titles = new ArrayList<>();
        titles.add("热门");
        titles.add("全部");
        titles.add("问答");

        fragments = new ArrayList<>();
        hotFragment =  new SocialHotFragment();
        allFragment = new SocialAllFragment();
        questionFragment = new SocialAskFragment();
        // 重建时用 FragmentManager 恢复的页面，页面的返回结果才到得了它们
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            // Each restored page replaces the fresh instance made above. FragmentPagerAdapter
            // looks up existing pages by tag in the child manager and calls getItem only when none
            // is found. Without this swap, the list would point at instances that are never shown,
            // and forwarded results would reach the wrong objects.
            if (fragment instanceof SocialHotFragment) hotFragment = (SocialHotFragment) fragment;
            if (fragment instanceof SocialAllFragment) allFragment = (SocialAllFragment) fragment;
            if (fragment instanceof SocialAskFragment) questionFragment = (SocialAskFragment) fragment;
        }
        fragments.add(hotFragment);
        fragments.add(allFragment);
        fragments.add(questionFragment);

        // getCount and getItem read the fragments list, so the list has to be filled before
        // setAdapter triggers the first page lookup.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
    }
    /**
     * 初始化指示器
     */
    private void initMagicIndicator(){
        // Builds one title view per entry in titles. A LinePagerIndicator draws the underline in
        // blue_color_bg, and each title's colour shifts between table_normal_color and
        // blue_color_bg as pages change.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(getActivity());
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero tabs while titles is still null, instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineWidth(ScreenUtils.dpToPx(context,32.0F));
                indicator.setLineHeight(ScreenUtils.dpToPx(context,3.0F));
                indicator.setColors(ContextCompat.getColor(context, R.color.blue_color_bg));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.table_normal_color));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue_color_bg));
                titleView.setText(titles.get(index));
                titleView.setMinWidth(ScreenUtils.dpToPx(context, 100.0F));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // bind lets page swipes drive the indicator; taps work in the other direction through the
        // title listeners above.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Nothing is injected for this fragment, so the app component goes unused.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the layout's root element are not
        // applied at this step.
        rootView = inflater.inflate(R.layout.social_fragment_layout, null);
        return rootView;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewPager();
        initMagicIndicator();
        // Login is checked on every tap rather than once here, so a user who logs in later gets
        // the sheet on their next tap.
        addMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(UserSession.getInstance(getActivity()).isLogin()){
                    showPostSheet();
                }else{
                    startActivity(new Intent(getActivity(),LoginByCodeActivity.class));
                }

            }
        });
    }

    /**
     * 点击+显示发帖和提问选项
     */
    private void showPostSheet(){
        final SheetPopWindow sheetPopWindow = new SheetPopWindow(getActivity());
        OptionButton button1 = new OptionButton(getActivity());//实例化一个条目
        button1.initView("发帖");
        OptionButton button2 = new OptionButton(getActivity());
        button2.initView("提问");

        // Insertion order fixes the indices the listener receives: 发帖 is 0 and 提问 is 1. Reordering
        // these calls means changing the switch to match.
        sheetPopWindow.addChildren(button1);
        sheetPopWindow.addChildren(button2);
        sheetPopWindow.setOnSheetClickListener(new SheetOnClickListener() {
            @Override
            public void onClick(View v, int index) {
                Intent intent;
                int code;
                // Example: tapping 提问 gives index 1, which starts SendQuestionActivity with
                // request code 2000. Any other index returns without starting anything.
                switch (index){
                    case 0:
                        intent = new Intent(getActivity(), SendMessageActivity.class);
                        code = 4000;
                        break;

                    case 1:
                        intent = new Intent(getActivity(), SendQuestionActivity.class);
                        code = 2000;
                        break;
                    default:
                        return;
                }
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult with the same request code.
                startActivityForResult(intent,code);
            }
        });
        sheetPopWindow.showSheet();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards to the page at the pager's current position; for example, position 2 reaches
        // questionFragment. The request code is passed on unchanged, so the receiving page has to
        // recognise 4000 or 2000 itself.
        fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode,resultCode,data);
    }
}
