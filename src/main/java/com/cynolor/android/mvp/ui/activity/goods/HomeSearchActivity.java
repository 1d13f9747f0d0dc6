/*
 * Runs a search screen with one text box above a tab strip that is linked to a ViewPager of four
 * list pages: goods, papers, news and Q&A. initData builds the fragment list, adds the tabs and
 * then attaches the pager adapter. After that, each text edit, each page selection and each
 * keyboard search action goes through refreshCurrentFragment, which reloads only the visible page.
 * Fragment references survive recreation: onSaveInstanceState stores them under fixed keys and
 * initFragments looks them up again.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynolor.android.R;
import com.cynolor.android.mvp.ui.fragment.search.AskListFragment;
import com.cynolor.android.mvp.ui.fragment.search.GoodListFragment;
import com.cynolor.android.mvp.ui.fragment.search.NewsListFragment;
import com.cynolor.android.mvp.ui.fragment.search.SearchPaperFragment;
import com.cynolor.android.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * Description:
 *  首页搜索：商品、论文、新闻、问答四个标签页，输入变化、切换标签或点击搜索时刷新当前页
 */
public class HomeSearchActivity extends BaseActivity {
    /**
     * Kept as typed fields so refreshCurrentFragment can call each page's own reload method; these
     * same instances are the ones put into fragments.
     */
    GoodListFragment goodFragment;
    SearchPaperFragment paperFragment;
    NewsListFragment newsFragment;
    AskListFragment askFragment;

    /**
     * The order of this list sets the pager positions 0 to 3, and it must match tabTitles and the
     * cases in refreshCurrentFragment.
     */
    List<Fragment> fragments;
    List<String> tabTitles;

    FragmentPagerAdapter pagerAdapter;


    @BindView(R.id.search_back_layout)
    LinearLayout backLayout;


    @BindView(R.id.search_input_edit)
    EditText searchInput;

    /**
     * Visible only while the trimmed input is non-empty; see onTextChanged.
     */
    @BindView(R.id.search_deleted_icon)
    ImageView deleteIcon;



    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.view_page)
    ViewPager viewPager;



    // 返回布局资源
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.search_good_layout;
    }

    // 注入依赖
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    // 初始化页面
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created before initFragments because that method appends to it.
        fragments = new ArrayList<>();

        // Order matters: the adapter built in setupViewPager reads fragments.size() as its page
        // count, so the list must be filled first.
        this.initFragments(savedInstanceState);
        this.setupTabs();
        this.setupViewPager();

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; other editor actions are ignored
                // here.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    refreshCurrentFragment();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });

    }

    private void setupViewPager() {
        // Titles follow the same order as fragments, so position 1 gets "论文" and the paper page.
        tabTitles = new ArrayList<>();
        tabTitles.add("商品");
        tabTitles.add("论文");
        tabTitles.add("新闻");
        tabTitles.add("问答");
        // getItem returns the prebuilt instances instead of creating pages. When the
        // FragmentManager already holds a page after recreation, the adapter reuses that page,
        // which is why initFragments recovers the saved instances rather than always making new
        // ones.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setupWithViewPager(viewPager);

        // Only onPageSelected acts: moving to page 2, for example, reloads the news page with the
        // current query.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshCurrentFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupTabs() {
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        // Starts on the goods tab, matching setCurrentItem(0) in setupViewPager.
        tabLayout.getTabAt(0).select();
    }

    private void initFragments(Bundle savedInstanceState) {
        // These keys must match the ones written in onSaveInstanceState; any page not recovered
        // this way is created fresh below.
        if(savedInstanceState!=null){
            goodFragment = (GoodListFragment) this.getSupportFragmentManager().getFragment(savedInstanceState, "goodFragment");
            paperFragment = (SearchPaperFragment) this.getSupportFragmentManager().getFragment(savedInstanceState, "paperFragment");
            newsFragment = (NewsListFragment) this.getSupportFragmentManager().getFragment(savedInstanceState, "newsFragment");
            askFragment = (AskListFragment) this.getSupportFragmentManager().getFragment(savedInstanceState, "askFragment");
        }
        if (goodFragment == null) goodFragment = new GoodListFragment();
        if (paperFragment == null) paperFragment = new SearchPaperFragment();
        if (newsFragment == null) newsFragment = new NewsListFragment();
        if (askFragment == null) askFragment = new AskListFragment();
        // Adding in this order puts goods at 0, papers at 1, news at 2 and Q&A at 3.
        fragments.add(goodFragment);
        fragments.add(paperFragment);
        fragments.add(newsFragment);
        fragments.add(askFragment);
    }

    /**
     * Public so code outside this class can read the query; the text is trimmed, so "  abc " gives
     * "abc".
     */
    public String getSearchText(){
        return searchInput.getText().toString().trim();
    }

    @OnClick({R.id.search_back_layout, R.id.search_deleted_icon})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.search_back_layout:
                finish();
                break;
            // Clearing the text fires onTextChanged, which hides this icon and reloads the current
            // page with an empty query.
            case R.id.search_deleted_icon:
                searchInput.setText("");
                break;
        }
    }

    /**
     * This handler and the one below do nothing; only the TEXT_CHANGED callback does work.
     */
    @OnTextChanged(value = R.id.search_input_edit, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
    }

    @OnTextChanged(value = R.id.search_input_edit, callback = OnTextChanged.Callback.BEFORE_TEXT_CHANGED)
    void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @OnTextChanged(value = R.id.search_input_edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start, int before, int count) {

        // Trimming first means input made only of spaces still hides the icon; INVISIBLE keeps its
        // layout space so the row does not shift.
        deleteIcon.setVisibility(StringUtils.isEmpty(searchInput.getText().toString().trim()) ? View.INVISIBLE : View.VISIBLE);

        // Runs on every change, so each keystroke reloads the visible page.
        refreshCurrentFragment();
    }

    private void refreshCurrentFragment() {
        // Position 1 uses requestPapers while the others use loadData; any position outside 0 to 3
        // does nothing.
        switch (viewPager.getCurrentItem()){
            case 0:
                goodFragment.loadData(false);
                break;
            case 1:
                paperFragment.requestPapers(false);
                break;
            case 2:
                newsFragment.loadData(false);
                break;
            case 3:
                askFragment.loadData(false);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        FragmentManager fm = getSupportFragmentManager();
        // putFragment needs the fragment to belong to this manager, so pages never attached are
        // skipped and get recreated on restore.
        if(goodFragment.isAdded()){
            fm.putFragment(outState, "goodFragment", goodFragment);
        }
        if(paperFragment.isAdded()){
            fm.putFragment(outState, "paperFragment", paperFragment);
        }
        if (newsFragment.isAdded()){
            fm.putFragment(outState, "newsFragment", newsFragment);
        }
        if (askFragment.isAdded()){
            fm.putFragment(outState, "askFragment", askFragment);
        }

    }

}
