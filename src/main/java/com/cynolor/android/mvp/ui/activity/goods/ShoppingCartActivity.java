/*
 * Shows the user's shopping cart as a pull-to-refresh list where rows can be ticked, recounted,
 * deleted and sent to checkout. cartList holds the loaded rows and selectedMap holds the ticked
 * ones, keyed by row id in tick order; the map stores the same objects as the list, so an amount
 * changed on a row shows up in the totals. User actions go to the presenter, and its answers
 * return through the View2 callbacks, which rebuild the list or the totals. Checkout first loads
 * addresses, then opens the order screen, and a result of 200 deletes the ordered rows.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynolor.android.R;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.di.component.DaggerShopCarComponent;
import com.cynolor.android.di.module.ShopCarModule;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.contract.ShopCarContract;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.order.AddOrder;
import com.cynolor.android.mvp.model.entity.shopcar.ShopCarInfo;
import com.cynolor.android.mvp.presenter.ShopCarPresenter;
import com.cynolor.android.mvp.ui.activity.user.AddOrderActivity;
import com.cynolor.android.mvp.ui.activity.user.AddressActivity;
import com.cynolor.android.mvp.ui.adapter.ShopCarAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.XConfirm;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartActivity extends BaseActivity<ShopCarPresenter> implements ShopCarContract.View2 {
    @BindView(R.id.shop_car_close_layout)
    LinearLayout closeLayout;
    @BindView(R.id.shop_car_edit_tv)
    TextView editTv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.all_choice_layout)
    LinearLayout allCheckLayout;
    @BindView(R.id.all_checkBox)
    ImageView allCheckBox;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.go_pay)
    TextView goPay;
    /**
     * Found by findViewById in initData rather than bound like the views above, so these stay null
     * until initData runs.
     */
    LinearLayout editLayout;
    TextView deleteTv;

    ShopCarAdapter shopCarAdapter;
    List<ShopCarInfo> cartList;
    LRecyclerViewAdapter adapter;
    protected LoadingView loadingView;
    /**
     * Keyed by ShopCarInfo id, so ticking the same row twice keeps one entry; the LinkedHashMap
     * keeps tick order for the delete ids and the order list.
     */
    Map<String, ShopCarInfo> selectedMap;
    /**
     * Page index for the cart request: refreshCart resets it to 0 and each load-more adds one.
     */
    int page = 0;

    boolean editMode = false;
    boolean allChecked = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShopCarComponent
                .builder()
                .initialize(appComponent)
                .shopCarModule(new ShopCarModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        // These two lookups must run before initListeners, which attaches click handlers to them.
        editLayout = findViewById(R.id.edit_layout);
        deleteTv = findViewById(R.id.delete_tv);

        selectedMap = new LinkedHashMap<>();
        cartList = new ArrayList<>();
        shopCarAdapter = new ShopCarAdapter(getActivity(), cartList, R.layout.adapter_shop_car_item);
        adapter = new LRecyclerViewAdapter(shopCarAdapter);
        // The adapter gets this map so it can draw each row's tick state from the same entries the
        // totals are computed from.
        shopCarAdapter.setSelectedMap(selectedMap);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(DividerDecoration.create(getActivity(), 5.0F, R.color.white));
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshProgressStyle(0);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until a loaded page reports isHasMore.
        recyclerView.setLoadMoreEnabled(false);
        initListeners();
        // The first page is requested only after the adapter and listeners exist, so the
        // presenter's answer has a list to fill.
        refreshCart();
    }

    private void initListeners() {
        closeLayout.setOnClickListener(v -> finish());
        // The button only toggles the edit bar holding the delete action; editMode is used nowhere
        // else.
        editTv.setOnClickListener(v -> {
            if (editMode) {
                editMode = false;
                editLayout.setVisibility(View.GONE);
                editTv.setText("编辑");
            } else {
                editMode = true;
                editLayout.setVisibility(View.VISIBLE);
                editTv.setText("完成");
            }
        });
        deleteTv.setOnClickListener(v -> {
            if (selectedMap.size() > 0) {
                // Sends the ticked ids as a JSON body, e.g. ids "a" then "b" give
                // {"ids":["a","b"]}; the list itself is reloaded later, through onDeleteSuccess.
                JsonObject jsonObject = new JsonObject();
                JsonArray array = new JsonArray();
                for (String key : selectedMap.keySet()) {
                    array.add(key);
                }
                jsonObject.add("ids", array);
                mPresenter.deleteShop(jsonObject.toString());
            } else {
                showMessage("您还没有选择商品");
            }
        });
        allCheckLayout.setOnClickListener(v -> {
            // The flag flips on each tap, and the map is either refilled from every loaded row or
            // emptied; the adapter is then redrawn and both totals are recomputed.
            allChecked = !allChecked;
            if (allChecked) {
                selectAll();
                allCheckBox.setImageResource(R.drawable.shop_car_select);
            } else {
                selectedMap.clear();
                allCheckBox.setImageResource(R.drawable.shop_car_normal);
            }
            shopCarAdapter.setSelectedMap(selectedMap);
            shopCarAdapter.notifyDataSetChanged();

            updateTotalPrice();
            updateGoPayCount();
        });
        goPay.setOnClickListener(v -> {
            // Checkout goes through an address lookup first, and showAddresses decides whether the
            // order screen opens.
            if (selectedMap.size() > 0) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", UserSession.get(getActivity()).getUserId());
                mPresenter.loadAddress(jsonObject.toString());
            } else {
                showMessage("请选择要购买的商品");
            }
        });
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCart();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCart();
            }
        });

        shopCarAdapter.setOnCheckListener(new ShopCarAdapter.OnCheckListener() {
            @Override
            public void onCheck(boolean isChecked, int position) {
                if (isChecked) {
                    // The stored value is the list's own object, so later amount changes on that
                    // row are seen by updateTotalPrice.
                    selectedMap.put(cartList.get(position).getId(), cartList.get(position));
                } else {
                    selectedMap.remove(cartList.get(position).getId());
                }
                updateAllCheckState();
                updateTotalPrice();

                updateGoPayCount();
            }
        });
        shopCarAdapter.setOnCountChangeListener(new ShopCarAdapter.OnCountChangeListener() {
            @Override
            public void onCountChange(int newCount, int goodPosition) {
                // Updates the row in place, then recomputes the totals, which read the same object
                // if it is ticked.
                ShopCarInfo shopCarInfo = cartList.get(goodPosition);
                shopCarInfo.setCommodity_mount(String.valueOf((int) newCount));
                cartList.set(goodPosition, shopCarInfo);
                shopCarAdapter.notifyItemChanged(goodPosition);

                updateTotalPrice();
                updateGoPayCount();
            }
        });
        shopCarAdapter.setOnCountModifyListener(new ShopCarAdapter.OnCountModifyListener() {
            @Override
            public void onCountModify(boolean increase, int position) {
                ShopCarInfo shopCarInfo = cartList.get(position);
                // The new amount is only sent to the presenter here; the row keeps its old amount
                // until a callback such as showShopCarError writes one. For example, "3" with
                // increase sends "4", and no lower bound is applied, so "1" decreased sends "0". A
                // non-numeric amount makes parseInt throw.
                int count = Integer.parseInt(shopCarInfo.getCommodity_mount());
                if (increase) {
                    count++;
                } else {
                    count--;
                }
                mPresenter.modifyCarNum2(
                        position,
                        shopCarInfo.getUser_id(),
                        shopCarInfo.getId(),
                        shopCarInfo.getCommodity_id(),
                        String.valueOf(count));
            }
        });
    }

    private void updateAllCheckState() {
        // Counts as all-ticked only when every loaded row is ticked and the cart is not empty, so
        // an empty cart always shows the unticked box.
        if (selectedMap.size() == cartList.size() && selectedMap.size() != 0) {
            allChecked = true;
            allCheckBox.setImageResource(R.drawable.shop_car_select);
        } else {
            allChecked = false;
            allCheckBox.setImageResource(R.drawable.shop_car_normal);
        }
    }

    private void selectAll() {
        // Clearing first keeps the map equal to exactly the loaded rows, with no ids left from an
        // earlier list.
        selectedMap.clear();
        for (ShopCarInfo shopCarInfo : cartList) {
            selectedMap.put(shopCarInfo.getId(), shopCarInfo);
        }
    }

    private void updateTotalPrice() {
        // Sums amount times unit price over the ticked rows, skipping rows with an empty amount or
        // a price that is not positive. For example, amounts 2 at 3.5 and 1 at 10.0 give 17.0,
        // shown as "￥ 17.0".
        double price = 0f;
        for (String key : selectedMap.keySet()) {
            ShopCarInfo shopCarInfo = selectedMap.get(key);
            if (!StringUtils.isEmpty(shopCarInfo.getCommodity_mount()) && shopCarInfo.getCommodity_price() > 0) {
                price += Integer.parseInt(shopCarInfo.getCommodity_mount()) * shopCarInfo.getCommodity_price();
            }
        }
        totalPrice.setText("￥ " + price);
    }

    private void updateGoPayCount() {
        // Adds the amounts of the ticked rows, e.g. 2 and 1 give 3 in the button label; rows with
        // an empty amount add nothing.
        int count = 0;
        for (String key : selectedMap.keySet()) {
            ShopCarInfo shopCarInfo = selectedMap.get(key);
            if (!StringUtils.isEmpty(shopCarInfo.getCommodity_mount())) {
                count += Integer.parseInt(shopCarInfo.getCommodity_mount());
            }
        }
        goPay.setText("去结算(" + count + ")");
    }

    private void refreshCart() {
        page = 0;
        // The empty string concatenation turns the user id into a String for the request.
        mPresenter.loadShopCars("" + UserSession.get(getActivity()).getUserId(), page);
    }

    private void loadMoreCart() {
        page = page + 1;
        mPresenter.loadMoreShopCars("" + UserSession.get(getActivity()).getUserId(), page);
    }

    private void goToOrder() {
        Intent intent = new Intent(getActivity(), AddOrderActivity.class);
        List<AddOrder> addOrders = new ArrayList<>();
        // One AddOrder per ticked row, sent as a JSON array in the "goods" extra; request code
        // 1000 is the one onActivityResult checks for.
        for (ShopCarInfo shopCarInfo : selectedMap.values()) {
            AddOrder addOrder = new AddOrder();
            addOrder.setCount(shopCarInfo.getCommodity_mount());
            addOrder.setId(shopCarInfo.getCommodity_id());
            addOrder.setName(shopCarInfo.getCommodity_title());
            addOrder.setPicture(shopCarInfo.getCommodity_url());
            addOrder.setPrice("" + shopCarInfo.getCommodity_price());
            addOrder.setDealer(shopCarInfo.getDealer());

            addOrders.add(addOrder);
        }
        intent.putExtra("goods", new Gson().toJsonTree(addOrders).toString());
        intent.putExtra("isFromShopCar", true);
        startActivityForResult(intent, 1000);
    }


    @Override
    public void onDeleteSuccess() {
        // Refreshing the list starts the pull-refresh, whose listener calls refreshCart and
        // reloads page 0.
        recyclerView.refresh(); //直接刷新
    }

    @Override
    public void showShopCars(List<ShopCarInfo> shopCarInfoList, boolean isHasMore) {
        recyclerView.setLoadMoreEnabled(isHasMore);
        recyclerView.refreshComplete(10);
        // A full reload replaces the rows and drops every tick, since the old entries may no
        // longer be in the list; the price is reset as text instead of being recomputed, and the
        // count and all-check box then follow from the empty map.
        cartList.clear();
        cartList.addAll(shopCarInfoList);
        selectedMap.clear();
        adapter.notifyDataSetChanged();
        editTv.setVisibility(cartList.size() > 0 ? View.VISIBLE : View.GONE);
        totalPrice.setText("￥ 0");
        updateGoPayCount();
        updateAllCheckState();
    }

    @Override
    public void showShopCarPage(List<ShopCarInfo> shopCarInfoList, boolean isHasMore) {
        recyclerView.setLoadMoreEnabled(isHasMore);
        recyclerView.refreshComplete(10);
        // Appends the next page without touching the ticks or the all-check box.
        cartList.addAll(shopCarInfoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShopCarError(int position, String count) {
        // Writes the given amount back into the row, redraws it and recomputes both totals.
        ShopCarInfo shopCarInfo = cartList.get(position);
        shopCarInfo.setCommodity_mount(String.valueOf(count));
        cartList.set(position, shopCarInfo);
        shopCarAdapter.notifyItemChanged(position);

        updateTotalPrice();
        updateGoPayCount();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has created loadingView.
        if (null != loadingView) {
            loadingView.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the request code used by goToOrder; a result of 200 deletes the rows that were
        // ticked, with the same ids body as the delete button.
        if (requestCode == 1000 && resultCode == 200) {
            if (selectedMap.size() > 0) {
                JsonObject jsonObject = new JsonObject();
                JsonArray array = new JsonArray();
                for (String key : selectedMap.keySet()) {
                    array.add(key);
                }
                jsonObject.add("ids", array);
                mPresenter.deleteShop(jsonObject.toString());
            }
        }
    }

    @Override
    public void showAddresses(List<UserAddress> userAddresses) {
        // Any saved address lets checkout go on; with none, the confirm dialog sends the user to
        // AddressActivity instead, and the cart stays open.
        if (userAddresses.size() > 0) {
            goToOrder();
        } else {
            new XConfirm(getActivity(), "请添加收货地址") {
                @Override
                public void onClickOK() {
                    super.onClickOK();
                    Intent intent = new Intent(ShoppingCartActivity.this.getActivity(), AddressActivity.class);
                    ShoppingCartActivity.this.startActivity(intent);
                }
            }.showDialog();
        }
    }
}
