/*
 * Lists the user's shipping addresses and opens AddressEditActivity either empty, to add one, or
 * with a tapped address, to edit it. The list is reloaded from the presenter on every onResume, so
 * changes saved in the edit screen appear when the user comes back.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAddressComponent;
import com.cynolor.android.di.module.AddressModule;
import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.presenter.AddressPresenter;
import com.cynolor.android.mvp.ui.adapter.UserAddressAdapter;
import com.cynolor.android.prefs.UserSession;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表：点编辑修改地址，点底部按钮新增地址
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressListContract.View2 {

    private RecyclerView recyclerView;
    private View emptyView;
    private UserAddressAdapter addressAdapter;
    /**
     * One list instance shared with the adapter; showAddresses refills it in place and then
     * notifies, so the adapter always points at current data.
     */
    private List<UserAddress> addresses;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.user_address_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressComponent.builder()
                .appComponent(appComponent)
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);

        addresses = new ArrayList<>();
        addressAdapter = new UserAddressAdapter(getActivity(), addresses, R.layout.item_user_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(addressAdapter);

        // 编辑地址时把地址传给编辑页面
        addressAdapter.setListener(position -> {
            // The address object itself goes under "address", the key AddressEditActivity reads
            // with getSerializableExtra to switch into edit mode; position indexes addresses, the
            // list the adapter shows.
            Intent intent = new Intent(getActivity(), AddressEditActivity.class);
            intent.putExtra("address", addresses.get(position));
            startActivity(intent);
        });
        findViewById(R.id.close_layout).setOnClickListener(v -> finish());
        findViewById(R.id.add_address_tv).setOnClickListener(v -> startActivity(new Intent(getActivity(), AddressEditActivity.class)));
    }

    @Override
    protected void onResume() {
        // super.onResume runs first, and the query then fires on first display as well as on
        // return, so initData needs no separate load.
        super.onResume();
        // 编辑页面返回时刷新列表
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        mPresenter.queryAddress(jsonObject.toString());
    }

    @Override
    public void showAddresses(List<UserAddress> list) {
        // Clearing before adding replaces the old contents entirely, so a reply with no addresses
        // empties the list and shows emptyView.
        addresses.clear();
        addresses.addAll(list);
        emptyView.setVisibility(addresses.size() == 0 ? View.VISIBLE : View.GONE);
        // Every row is redrawn because the whole list may have changed.
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toasty.normal(this, message).show();
    }

    public Activity getActivity() {
        return this;
    }
}
