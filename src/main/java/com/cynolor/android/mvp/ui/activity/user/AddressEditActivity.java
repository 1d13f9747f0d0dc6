/*
 * Adds or edits one shipping address, depending on whether the launching intent carries a
 * UserAddress under "address". In edit mode the form is prefilled, the title changes and the
 * delete button is shown; save() then sends an update with the address id, otherwise an add.
 * Deleting asks for confirmation first. Each of the three success callbacks shows a toast and
 * finishes, returning to the caller, which reloads its addresses in onResume.
 */
package com.cynolor.android.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerAddressEditComponent;
import com.cynolor.android.di.module.AddressEditModule;
import com.cynolor.android.mvp.contract.AddressEditContract;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.presenter.AddressEditPresenter;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.XConfirm;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * 新增或编辑收货地址；带着地址（extra "address"）打开时为编辑，可删除
 */
public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditContract.View2 {

    private EditText receiverEdit;
    private EditText phoneEdit;
    private EditText addressEdit;
    private CheckBox defaultCb;
    protected LoadingView loadingView;

    /**
     * Non-null only in edit mode; it decides between add and update in save() and supplies the id
     * for update and delete.
     */
    private UserAddress address;//编辑的地址，新增时为空

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.user_address_edit_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddressEditComponent.newBuilder()
                .appComponent(appComponent)
                .addressEditModule(new AddressEditModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();
        receiverEdit = findViewById(R.id.receiver_edit);
        phoneEdit = findViewById(R.id.phone_edit);
        addressEdit = findViewById(R.id.address_edit);
        defaultCb = findViewById(R.id.default_cb);
        TextView deleteTv = findViewById(R.id.delete_tv);

        // The extra must be a Serializable UserAddress; without it this stays null, the form
        // starts blank and the delete button is never made visible.
        address = (UserAddress) getIntent().getSerializableExtra("address");
        if (address != null) {
            ((TextView) findViewById(R.id.title_tv)).setText("编辑收货地址");
            receiverEdit.setText(address.getReceiver());
            phoneEdit.setText(address.getCellphone());
            addressEdit.setText(address.getAddress());
            // The checkbox starts from the stored flag, so saving without touching it keeps the
            // current default setting.
            defaultCb.setChecked(address.getIs_default());
            deleteTv.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.close_layout).setOnClickListener(v -> finish());
        findViewById(R.id.save_tv).setOnClickListener(v -> save());
        // Delete sends only userId and the address id, and only after the user confirms in the
        // XConfirm dialog.
        deleteTv.setOnClickListener(v -> new XConfirm(getActivity(), "确定要删除该地址吗？") {
            @Override
            public void onClickOK() {
                super.onClickOK();
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                jsonObject.addProperty("id", address.getId());
                mPresenter.deleteAddress(jsonObject.toString());
            }
        }.showDialog());
    }

    private void save() {
        // All three fields are trimmed before checking, so whitespace-only input is checked as an
        // empty string. The checks run receiver, phone, then address, and the first empty field
        // stops the save with its own message.
        String receiver = receiverEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();
        String detail = addressEdit.getText().toString().trim();
        if (StringUtils.isEmpty(receiver)) {
            showMessage("请填写收货人");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showMessage("请填写手机号码");
            return;
        }
        if (StringUtils.isEmpty(detail)) {
            showMessage("请填写详细地址");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
        jsonObject.addProperty("receiver", receiver);
        jsonObject.addProperty("cellphone", phone);
        jsonObject.addProperty("address", detail);
        // is_default is sent as a JSON boolean taken straight from the checkbox.
        jsonObject.addProperty("is_default", defaultCb.isChecked());
        if (address == null) {
            mPresenter.addAddress(jsonObject.toString());
        } else {
            // The update body is the add body plus the existing id, so both requests share the
            // same field names.
            jsonObject.addProperty("id", address.getId());
            mPresenter.updateAddress(jsonObject.toString());
        }
    }

    @Override
    public void onAddAddressSuccess() {
        showMessage("添加成功");
        finish();
    }

    @Override
    public void onUpdateAddressSuccess() {
        showMessage("修改成功");
        finish();
    }

    @Override
    public void onDeleteAddressSuccess() {
        showMessage("删除成功");
        finish();
    }

    @Override
    public void showLoading() {
        // The same saving text is shown for every request, delete included.
        loadingView.getBuilder().loadText("保存中...");
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers a call made before initData has built loadingView.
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
