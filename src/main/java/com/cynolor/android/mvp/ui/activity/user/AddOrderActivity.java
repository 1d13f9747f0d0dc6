/*
 * Confirms an order before it is submitted. initData decodes the goods list from the "goods" extra
 * and shows it in a RecyclerView whose adapter reports quantity changes to onCountChanged, which
 * keeps the total current. Each onResume asks the presenter for the user's addresses, and
 * showAddresses picks the one to ship to. submitOrder needs that address and sends it with the
 * whole addOrders list. On success the presenter calls showEmpty, which finishes the screen and
 * hands result code 200 back when the order came from the cart.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAddOrderComponent;
import com.cynolor.android.di.module.AddOrderModule;
import com.cynolor.android.mvp.contract.AddressContract;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.order.AddOrder;
import com.cynolor.android.mvp.presenter.AddOrderPresenter;
import com.cynolor.android.mvp.ui.adapter.AddOrderAdapter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.XConfirm;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * 确认订单：商品数量、收货地址，提交订单
 */
public class AddOrderActivity extends BaseActivity<AddOrderPresenter> implements AddressContract.View2 {

    private TextView nameTv;
    private TextView phoneTv;
    private TextView addressTv;
    private TextView totalPriceTv;
    private RecyclerView recyclerView;
    protected LoadingView loadingView;

    /**
     * The same list instance is given to the adapter, so counts written here are what both the
     * adapter and submitOrder see.
     */
    private List<AddOrder> addOrders;
    private AddOrderAdapter addOrderAdapter;
    /**
     * Null until showAddresses finds at least one address; submitOrder refuses to run while it is
     * null.
     */
    private UserAddress address;//收货地址
    private boolean isFromShopCar;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.add_order_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddOrderComponent.builder()
                .appComponent(appComponent)
                .addOrderModule(new AddOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        nameTv = findViewById(R.id.address_name_tv);
        phoneTv = findViewById(R.id.address_phone_tv);
        addressTv = findViewById(R.id.address_detail_tv);
        totalPriceTv = findViewById(R.id.total_price_tv);
        recyclerView = findViewById(R.id.recycler_view);

        // The extra must be a JSON array of AddOrder; Gson maps each element's properties onto
        // fields by name.
        addOrders = new Gson().fromJson(getIntent().getStringExtra("goods"), new TypeToken<List<AddOrder>>() {
        }.getType());
        isFromShopCar = getIntent().getBooleanExtra("isFromShopCar", false);

        addOrderAdapter = new AddOrderAdapter(getActivity(), addOrders, R.layout.item_add_order);
        addOrderAdapter.setListener((position, count) -> onCountChanged(position, count));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(addOrderAdapter);
        updateTotalPrice();

        findViewById(R.id.close_layout).setOnClickListener(v -> finish());
        findViewById(R.id.address_layout).setOnClickListener(v -> startActivity(new Intent(getActivity(), AddressActivity.class)));
        findViewById(R.id.submit_tv).setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void onResume() {
        // Querying here rather than in initData picks up addresses added or changed in
        // AddressActivity or AddressEditActivity, because onResume runs both on first display and
        // on return.
        super.onResume();
        // 从地址页面返回时重新查询收货地址
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        mPresenter.queryAddress(jsonObject.toString());
    }

    /**
     * Example: the plus button on row 1 reports "3" while its input shows "2", so the model gets
     * "3", the total is recomputed, and the input is set to "3" with the cursor at the end. If the
     * user has cleared the field and it still has focus, the empty text is left alone so their
     * typing is not overwritten.
     */
    private void onCountChanged(int position, String count) {
        addOrders.get(position).setCount(count);
        updateTotalPrice();
        // 加减按钮改变的数量同步到输入框；输入中清空时不回填
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            EditText input = holder.itemView.findViewById(R.id.input_edit);
            if (!input.getText().toString().equals(count) && (input.length() > 0 || !input.hasFocus())) {
                input.setText(count);
                input.setSelection(input.length());
            }
        }
    }

    private void updateTotalPrice() {
        // Sums price times count over items with a positive price; zero or negative prices add
        // nothing. Example: price "12.5" with count "2", plus price "0" with count "5", gives
        // 25.0, shown as "￥ 25.0".
        double total = 0;
        for (AddOrder addOrder : addOrders) {
            double price = Double.parseDouble(addOrder.getPrice());
            if (price > 0) {
                total += price * Integer.parseInt(addOrder.getCount());
            }
        }
        totalPriceTv.setText("￥ " + total);
    }

    private void submitOrder() {
        if (address == null) {
            showMessage("请添加收货地址");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        jsonObject.addProperty("shipping_address_id", address.getId());
        // toJsonTree serialises the current list, including counts edited on this screen, as the
        // orders array.
        jsonObject.add("orders", new Gson().toJsonTree(addOrders));
        mPresenter.addOrder(jsonObject.toString());
    }

    @Override
    public void showAddresses(List<UserAddress> data) {
        // With no addresses the fields are blanked and a confirm dialog offers to open
        // AddressEditActivity. The dialog appears again on every resume while the list is still
        // empty, and an address added there is picked up by the next onResume query.
        if (data == null || data.size() == 0) {
            address = null;
            nameTv.setText("请添加收货地址");
            phoneTv.setText("");
            addressTv.setText("");
            new XConfirm(getActivity(), "请添加收货地址") {
                @Override
                public void onClickOK() {
                    super.onClickOK();
                    startActivity(new Intent(getActivity(), AddressEditActivity.class));
                }
            }.showDialog();
            return;
        }
        // 默认地址优先
        address = data.get(0);
        for (UserAddress userAddress : data) {
            if (userAddress.getIs_default()) {
                address = userAddress;
                break;
            }
        }
        nameTv.setText(address.getReceiver());
        phoneTv.setText(address.getCellphone());
        addressTv.setText(address.getAddress());
    }

    // 下单成功
    @Override
    public void showEmpty() {
        showMessage("下单成功");
        if (isFromShopCar) {
            // Set only for a cart launch; otherwise the result stays at the activity default,
            // RESULT_CANCELED.
            setResult(200);
        }
        finish();
    }

    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("提交中...");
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

    public Activity getActivity() {
        return this;
    }
}
