/*
 * Popup that shows one Goods item's picture, number and price and lets the user pick a quantity
 * before buying or adding it to the cart. The constructor inflates the layout, binds views through
 * ButterKnife, configures the window and fills the views, in that order, because initData writes
 * to the bound views. Showing the popup fades the host activity to alpha 0.7, and dismissing it
 * restores alpha 1. Every click goes to onClick, which first copies the typed quantity into the
 * Goods object and then dispatches by view id to close, the plus and minus steppers, or the buy
 * and add-to-cart listeners.
 */
package com.cynolor.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.util.WindowAlphaUtils;
import com.cynolor.android.util.ScreenUtils;
import com.cynolor.android.mvp.model.entity.goods.Goods;

public class GoodsInfoPop extends PopupWindow{
    @BindView(R.id.goods_info_img)
    ImageView img;

    @BindView(R.id.goods_info_desc)
    TextView desc;

    @BindView(R.id.goods_info_price)
    TextView price;

    @BindView(R.id.input_edit)
    EditText inputEdit;

    private Context mContext;

    private Goods goods;

    /**
     * context must be an Activity, since the alpha changes cast it.
     */
    public GoodsInfoPop(Context context, Goods goods) {
        super(context);
        View mContentView = LayoutInflater.from(context).inflate(R.layout.pop_goods_info, null);
        setContentView(mContentView);
        ButterKnife.bind(this, mContentView);
        this.goods = goods;
        mContext = context;
        init(context);
        initData();
    }

    private void init(Context context){
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Two thirds of the screen height: 1920 gives 1280.
        setHeight((int)(ScreenUtils.getScreenHeight(context) / 3.0 * 2));
        // Focusable lets the quantity field take input; together with the background set below, an
        // outside touch dismisses the popup, which also runs the alpha restore.
        setFocusable(true);
        setOutsideTouchable(true);
        setTouchable(true);
        setAnimationStyle(R.style.x_PopupAnimation);

        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowAlphaUtils.setWindowAlpha((Activity) mContext,1f);
            }
        });

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Every dismiss path undoes this through the listener set in init.
        WindowAlphaUtils.setWindowAlpha((Activity) mContext,0.7f);
    }

    private void initData(){
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_pic);
        Glide.with(mContext)
                .load(goods.getPicture_1())
                .apply(options)
                .into(img);
        desc.setText("商品编号：" + goods.getNumber());
        // A price of -1 means there is no fixed price, so a text asking the user to order for a
        // quote is shown instead.
        if(goods.getPrice() == -1){
            price.setText("下单后客服为你报价");
        }else {
            price.setText("￥ " + goods.getPrice());
        }
    }

    @OnClick({R.id.pop_close,R.id.jia_layout,R.id.jian_layout, R.id.goods_info_submit, R.id.goods_info_add_cart })
    public void onClick(View v) {
        int temp;
        // 输入框里填写的数量也算数
        if (inputEdit.length() > 0) goods.setSelectNumber(Integer.parseInt(inputEdit.getText().toString()));
        switch (v.getId()) {
            case R.id.pop_close:
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.goods_info_submit:
                if(buyListener != null)
                    buyListener.onClick(goods);
                break;
            case R.id.goods_info_add_cart:
                if(addCartListener != null)
                    addCartListener.onClick(goods);
                break;
            case R.id.jia_layout:
                // Plus starts from the field, or from the stored count when the field is empty;
                // e.g. 3 becomes 4 in both Goods and the field.
                temp = inputEdit.length() == 0 ? goods.getSelectNumber() : Integer.parseInt(inputEdit.getText().toString());
                temp++;
                goods.setSelectNumber(temp);
                inputEdit.setText(String.valueOf(temp));
                break;
            case R.id.jian_layout:
                temp = inputEdit.length() == 0 ? goods.getSelectNumber() : Integer.parseInt(inputEdit.getText().toString());
                // Minus stops at 1: 2 becomes 1, but a value of 1 or less leaves everything
                // unchanged.
                if(temp <= 1)
                    return;
                temp--;
                goods.setSelectNumber(temp);
                inputEdit.setText(String.valueOf(temp));
                break;

        }
    }

    /**
     * Receives the same Goods instance, with selectNumber already updated from the field.
     */
    public interface ClickListener{
        void onClick(Goods goods);
    }

    private ClickListener addCartListener;//加入购物车点击监听

    private ClickListener buyListener;//购买点击监听

    public void setAddCartListener(ClickListener addCartListener) {
        this.addCartListener = addCartListener;
    }

    public void setBuyListener(ClickListener buyListener) {
        this.buyListener = buyListener;
    }


}
