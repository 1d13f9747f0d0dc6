/*
 * Shows a two-column category browser: the left list holds goods categories and the right list
 * shows the sub-classes of the selected one. setupActivityComponent injects the presenter, with
 * this activity passed to ShopModule. initData wires both adapters and asks the presenter to load
 * categories. The showGoodCategories contract callback replaces the categories and rebuilds the
 * right column. Taps on the left change the selection, and brand taps reported by the sub-class
 * adapter open BrandSearchActivity with three class values.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerShopComponent;
import com.cynolor.android.di.module.ShopModule;
import com.cynolor.android.mvp.contract.GoodCategoryContract;
import com.cynolor.android.mvp.model.entity.category.GoodCategory;
import com.cynolor.android.mvp.model.entity.category.SubClassListBean;
import com.cynolor.android.mvp.presenter.ShopActivityPresenter;
import com.cynolor.android.mvp.ui.adapter.category.BrandGridAdapter;
import com.cynolor.android.mvp.ui.adapter.category.CategoryAdapter;
import com.cynolor.android.mvp.ui.adapter.category.SubClassAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

public class ShopActivity extends BaseActivity<ShopActivityPresenter> implements GoodCategoryContract.View2, BrandGridAdapter.OnBrandClickListener {

    @BindView(R.id.left)
    ListView leftList;
    @BindView(R.id.right)
    ListView rightList;


    /**
     * Both lists are handed to the adapters in initData and are only changed in place (clear,
     * addAll), never reassigned, each time followed by notifyDataSetChanged.
     */
    private List<GoodCategory> categories;
    private List<SubClassListBean> subClasses;

    private CategoryAdapter categoryAdapter;
    private SubClassAdapter subClassAdapter;

    // 返回布局资源
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.shop_layout;
    }

    // 注入依赖
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // ShopModule receives this activity, and inject fills the activity's injected members,
        // including mPresenter used in initData.
        DaggerShopComponent
                .builder()
                .initialize(appComponent)
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    // 初始化页面
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        categories = new ArrayList<>();
        subClasses = new ArrayList<>();

        categoryAdapter = new CategoryAdapter(getActivity(), categories);
        // The sub-class adapter gets this activity as its OnBrandClickListener, which routes brand
        // taps to onBrandClick.
        subClassAdapter = new SubClassAdapter(getActivity(), subClasses, this);

        leftList.setAdapter(categoryAdapter);
        rightList.setAdapter(subClassAdapter);

        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored in the category adapter, and refreshSubClasses reads it
                // back from there.
                categoryAdapter.setSelectedPosition(position);
                refreshSubClasses();
            }
        });

        // Called last, after both adapters are set, so the category callback has lists to fill.
        mPresenter.loadCategories();
    }

    /**
     * Rebuilds the right column from the category at the selected position. For example, selecting
     * position 2 shows categories.get(2).getSubClassList(), and with no categories the right list
     * ends up empty.
     */
    private void refreshSubClasses() {
        this.subClasses.clear();
        if (!this.categories.isEmpty()) {
            this.subClasses.addAll(this.categories.get(categoryAdapter.getSelectedPosition()).getSubClassList());
        }
        subClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // 弹出提示信息
    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    /**
     * Returns this activity; it serves as the context for the adapters and intents.
     */
    public Activity getActivity() {
        return this;
    }

    public void finishActivity() {
        this.finish();
    }

    @Override
    public void onBrandClick(String class2, String class3) {

        Intent intent = new Intent(getActivity(), BrandSearchActivity.class);
        // class1 comes from the selected category's getBrandTopClass, while class2 and class3 come
        // from the tapped item.
        intent.putExtra("class1", this.categories.get(categoryAdapter.getSelectedPosition()).getBrandTopClass());
        intent.putExtra("class2", class2);
        intent.putExtra("class3", class3);

        startActivity(intent);
    }

    @OnClick({R.id.close_layout, R.id.home_title_search_layout})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.home_title_search_layout:
                startActivity(new Intent(this, GoodSearchActivity.class));
                break;
            case R.id.close_layout:
                this.finishActivity();
                break;
        }
    }

    @Override
    public void showGoodCategories(List<GoodCategory> list) {
        // Replaces the data and notifies the left list first, then refreshSubClasses recomputes
        // the right list using the adapter's current selection.
        this.categories.clear();
        this.categories.addAll(list);
        this.categoryAdapter.notifyDataSetChanged();
        this.refreshSubClasses();
    }
}
