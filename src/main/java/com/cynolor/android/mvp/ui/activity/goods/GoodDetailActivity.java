/*
 * Shows one product's detail screen and drives its cart, buy, collect and share actions. initData
 * reads the product id from the launching intent and fires two presenter requests; their
 * callbacks, showGoodDetail and showGoodComments, fill the banner, the three info tabs and a
 * single comment card. The fields goodId, goods, collected, tabIndex and goodsInfoPop are shared
 * state between click handlers and presenter callbacks. Login-gated buttons send a JSON payload
 * built with Gson to a presenter, or open the login screen when no user is logged in. Buying runs
 * through an address query, then the spec popup, then AddOrderActivity. Collect status is queried
 * again on every resume.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynolor.android.R;
import com.cynolor.android.di.component.DaggerGoodDetailComponent;
import com.cynolor.android.di.module.GoodDetailModule;
import com.cynolor.android.di.module.AddressModule;
import com.cynolor.android.util.StringUtils;
import com.cynolor.android.mvp.contract.AddressListContract;
import com.cynolor.android.mvp.contract.GoodDetailContract;
import com.cynolor.android.mvp.model.entity.goods.Goods;
import com.cynolor.android.mvp.model.entity.goods.GoodsComments;
import com.cynolor.android.mvp.model.entity.goods.UserAddress;
import com.cynolor.android.mvp.model.entity.order.AddOrder;
import com.cynolor.android.mvp.presenter.AddressPresenter;
import com.cynolor.android.mvp.presenter.GoodDetailPresenter;
import com.cynolor.android.mvp.ui.activity.user.AddOrderActivity;
import com.cynolor.android.mvp.ui.activity.user.AddressEditActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.adapter.PictureAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.widget.GoodsInfoPop;
import com.cynolor.android.widget.LoadingView;
import com.cynolor.android.widget.XConfirm;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseActivity;
import com.stay4it.banner.Banner;
import com.stay4it.banner.listener.OnBannerListener;
import com.stay4it.banner.loader.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.album.api.GalleryWrapper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商品详情页面
 */
public class GoodDetailActivity extends BaseActivity<GoodDetailPresenter> implements AddressListContract.View2, GoodDetailContract.View2 {

    /**
     * Injected through the AddressModule in setupActivityComponent; it is used only by the buy
     * button, and its answer comes back in showAddresses.
     */
    @Inject
    AddressPresenter addressPresenter;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Image carousel; initBanner either starts it with the product pictures or gives it a
     * placeholder background.
     */
    @BindView(R.id.iv_good_detai_img)
    Banner banner;
    /**
     * This icon and the next are toggled together: every collect callback makes one visible and
     * the other gone, so exactly one shows.
     */
    @BindView(R.id.iv_good_detai_collect_select)
    ImageView ivCollectSelect;
    @BindView(R.id.iv_good_detai_collect_unselect)
    ImageView ivCollectUnSelect;


    @BindView(R.id.ll_offset_good_name)
    TextView goodNameTv;
    @BindView(R.id.ll_offset_good_place)
    TextView goodPlaceTv;
    @BindView(R.id.ll_offset_good_price)
    TextView goodPriceTv;

    /**
     * This layout and the next two are the tab bodies; updateTabStyle shows the one matching
     * tabIndex and hides the others.
     */
    @BindView(R.id.good_params_layout)
    LinearLayout paramsLayout;
    @BindView(R.id.good_detail_layout)
    LinearLayout detailLayout;
    @BindView(R.id.good_pack_layout)
    LinearLayout packLayout;

    @BindView(R.id.periodical_tv)
    TextView paramsTv;
    @BindView(R.id.pager_tv)
    TextView detailTv;
    @BindView(R.id.news_tv)
    TextView packTv;

    /**
     * Selected tab index: 0 pairs with paramsTv and paramsLayout, 1 with detailTv and
     * detailLayout, 2 with packTv and packLayout. It starts at 0 and only the listeners in
     * bindTabClicks change it.
     */
    private int tabIndex = 0;


    @BindView(R.id.good_name)
    TextView bottomNameTV;
    @BindView(R.id.good_english_name)
    TextView bottomEnglishNameTv;
    @BindView(R.id.good_brand)
    TextView bottomBrandTv;
    @BindView(R.id.good_mode)
    TextView bottomModeTv;
    @BindView(R.id.good_place)
    TextView bottomPlaceTv;
    @BindView(R.id.good_import)
    TextView bottomImportTv;
    @BindView(R.id.good_formula)
    TextView bottomJieGouShiTv;
    @BindView(R.id.good_chemical_mole_weight)
    TextView bottomFenZiLiangTv;
    @BindView(R.id.good_chemical_cas)
    TextView bottomCasTv;
    @BindView(R.id.good_detail_desc)
    TextView bottomDescTv;
    @BindView(R.id.good_pic_recyclerview)
    LRecyclerView bottomPicRecycerView;

    /**
     * Link to the full comment list; showGoodComments hides it when there is no comment.
     */
    @BindView(R.id.tv_talent_detail_open)
    TextView allCommentTv;
    @BindView(R.id.comment_content)
    TextView commentContentTv;
    @BindView(R.id.comment_user_icon)
    ImageView commentUserIcon;
    @BindView(R.id.comment_user_name)
    TextView commentUserName;
    @BindView(R.id.comment_user_data)
    TextView commentTimeTv;
    @BindView(R.id.comment_good_info)
    TextView commentGoodInfoTv;
    @BindView(R.id.comment_entity)
    TextView commentEntityTv;
    @BindView(R.id.comment_one_layout)
    RelativeLayout commentLayout;

    /**
     * Read from the "detailId" intent extra in initData; it is sent as commodityId or itermId in
     * every request and appended to the share page address.
     */
    private String goodId;

    /**
     * Null until showGoodDetail runs, so share2, showGoodsInfoPop and the cart button return early
     * while the detail has not arrived.
     */
    private Goods goods;//商品详情

    /**
     * Local mirror of the server collect state, written by showCollectStatus, onCollectSuccess and
     * onCancelCollectSuccess; the collect button reads it to choose between cancelling and
     * collecting.
     */
    private boolean collected = false;
    /**
     * Created on the first showGoodsInfoPop call and reused; onBackPressed sets it back to null
     * after dismissing it.
     */
    private GoodsInfoPop goodsInfoPop;
    /**
     * Built in initData before any presenter request; hideLoading checks it for null before
     * dismissing.
     */
    protected LoadingView loadingView;

    /**
     * Umeng share callback; each outcome toasts the platform name from getShareName followed by a
     * success, failure or cancel suffix.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMessage(getShareName(platform) + "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String.valueOf turns a null exception message into the text "null" before logging.
            Log.i("share_log", String.valueOf(t.getMessage()));
            showMessage(getShareName(platform) + "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMessage(getShareName(platform) + "分享取消了");
        }
    };


    /**
     * Builds a web-link share for this product: the page address carries goodId, the title is the
     * product name, and the thumbnail and description are fixed. It returns without sharing while
     * goods is still null.
     */
    private void share2(SHARE_MEDIA shareMedia) {
        if (goods == null) return;
        UMImage image = new UMImage(getActivity(), "http://share.goods.example/share/css/logo.png");
        UMWeb web = new UMWeb("http://share.goods.example/share/html/goodDetail.html?id=" + goodId);
        web.setTitle(goods.getName());//标题
        web.setThumb(image);  //缩略图
        web.setDescription("我在优选商城发现一个不错的商品，赶快来看看吧。");//描述

        new ShareAction(getActivity()).setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * Configures the carousel with a 3000 ms delay and the given picture URLs. A null or empty
     * list skips all setup, so the banner is never started and only shows the placeholder
     * background.
     */
    private void initBanner(final ArrayList<String> pics) {
        if (pics != null && pics.size() > 0) {
            banner.setDelayTime(3000)
                    .setBannerAnimation(com.stay4it.banner.Transformer.Default)
                    .setImages(pics)
                    .setBannerStyle(1)
                    .setIndicatorGravity(6)
                    .setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // The cast holds because setImages received this list of String URLs.
                            String url = (String) path;
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            Glide.with(getActivity()).load(url).apply(new RequestOptions().placeholder(R.drawable.default_entity)).into(imageView);
                        }
                    })
                    .start();
            // Tapping a slide opens a full-screen gallery of the same list at the tapped position,
            // with item selection turned off.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ((GalleryWrapper) com.yanzhenjie.album.Album.gallery(getActivity()).checkedList(pics)).checkable(false).currentPosition(position).start();
                }
            });
        } else {
            banner.setBackgroundResource(R.drawable.default_entity1);
        }
    }


    /**
     * 获得分享平台的名称
     */
    private String getShareName(SHARE_MEDIA shareMedia) {
        // Platforms not listed below leave the empty string, so the toast then shows only the
        // status suffix.
        String result = "";
        switch (shareMedia) {
            case WEIXIN:
                result = "微信好友";
                break;
            case WEIXIN_CIRCLE:
                result = "朋友圈";
                break;
            case QQ:
                result = "QQ好友";
                break;
            case QZONE:
                result = "QQ空间";
                break;
            case SINA:
                result = "新浪微博";
                break;
        }
        return result;

    }

    /**
     * Turns the popup's selection into a one-item order list for AddOrderActivity. The count and
     * price are stored as strings: a price of 12.5 becomes "12.5" through concatenation. The list
     * is serialized to a JSON array string under the "goods" extra.
     */
    private void buyNow(Goods selectedGoods) {
        Intent intent = new Intent(getActivity(), AddOrderActivity.class);
        List<AddOrder> addOrders = new ArrayList<>();

        AddOrder addOrder = new AddOrder();
        addOrder.setCount(String.valueOf(selectedGoods.getSelectNumber()));
        addOrder.setId(selectedGoods.getId());
        addOrder.setName(selectedGoods.getName());
        addOrder.setPicture(selectedGoods.getPicture_1());
        addOrder.setPrice(selectedGoods.getPrice() + "");

        addOrders.add(addOrder);

        intent.putExtra("goods", new Gson().toJsonTree(addOrders).toString());

        startActivity(intent);
    }

    /**
     * Shows the spec popup anchored at the bottom of the window. Its add-to-cart and buy listeners
     * are set on every call, not only when the popup is created.
     */
    private void showGoodsInfoPop() {
        if (goods == null) return;
        if (goodsInfoPop == null) {
            // The popup receives the goods loaded at first creation; later calls reuse the same
            // instance.
            goodsInfoPop = new GoodsInfoPop(getActivity(), goods);
        }
        // Adding from the popup sends only user, product and the selected quantity, unlike the
        // cart button, which also sends picture, title, price and dealer. The popup is closed
        // later in onAddToCarSuccess.
        goodsInfoPop.setAddCartListener(goodsln -> {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
            jsonObject.addProperty("commodityId", goodId);
            jsonObject.addProperty("commodity_mount", goodsln.getSelectNumber());
            mPresenter.addGoodToCar2(jsonObject.toString());
        });
        // Buying starts the order screen first, then closes the popup if it is still open.
        goodsInfoPop.setBuyListener(selectedGoods -> {
            buyNow(selectedGoods);
            if (goodsInfoPop.isShowing()) {
                goodsInfoPop.dismiss();
            }
        });
        goodsInfoPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Each tab listener restyles only when the index actually changes, so tapping the current tab
     * does nothing.
     */
    private void bindTabClicks() {
        paramsTv.setOnClickListener(v -> {
            if (tabIndex != 0) {
                tabIndex = 0;
                updateTabStyle();
            }
        });
        detailTv.setOnClickListener(v -> {
            if (tabIndex != 1) {
                tabIndex = 1;
                updateTabStyle();
            }
        });
        packTv.setOnClickListener(v -> {
            if (tabIndex != 2) {
                tabIndex = 2;
                updateTabStyle();
            }
        });
        // The comment list screen receives the product id under the "goodId" extra.
        allCommentTv.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), GoodCommentActivity.class);
            intent.putExtra("goodId", goodId);
            startActivity(intent);
        });
    }

    /**
     * Gives the tab at tabIndex white text and the selected background, gives the other two the
     * normal style, and shows the matching body. Cases 0 and 1 break so the last line hides
     * packLayout; case 2 shows packLayout and returns early. For example, tabIndex 2 hides params
     * and detail, shows pack and skips the final hide. Any other value changes nothing.
     */
    private void updateTabStyle() {
        switch (tabIndex) {
            case 0:
                paramsTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                paramsTv.setBackgroundResource(R.drawable.good_select_btn_corner);
                detailTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                detailTv.setBackgroundResource(R.drawable.good_normal_btn_corner);
                packTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                packTv.setBackgroundResource(R.drawable.good_normal_btn_corner);

                paramsLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.GONE);
                break;
            case 1:
                paramsTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                paramsTv.setBackgroundResource(R.drawable.good_normal_btn_corner);
                detailTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                detailTv.setBackgroundResource(R.drawable.good_select_btn_corner);
                packTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                packTv.setBackgroundResource(R.drawable.good_normal_btn_corner);

                paramsLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                paramsTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                paramsTv.setBackgroundResource(R.drawable.good_normal_btn_corner);
                detailTv.setTextColor(ContextCompat.getColor(this, R.color.m_content_text_color));
                detailTv.setBackgroundResource(R.drawable.good_normal_btn_corner);
                packTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                packTv.setBackgroundResource(R.drawable.good_select_btn_corner);

                paramsLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.GONE);
                packLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }

        // Reached only from cases 0 and 1, since case 2 and default return early.
        packLayout.setVisibility(View.GONE);

    }

    /**
     * Does nothing when no user is logged in. The answer arrives in showCollectStatus. Because
     * onResume calls it, the status is fetched again after returning from the login screen.
     */
    private void queryCollectStatus() {
        if (UserSession.getInstance(getActivity()).isLoggedIn()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
            jsonObject.addProperty("itermId", goodId);
            jsonObject.addProperty("collectType", 1);
            mPresenter.getCollectStatus(jsonObject.toString());
        }
    }

    /**
     * Asks for a page of size 1 because showGoodComments displays only the first comment.
     */
    private String buildCommentParams() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("size", 1);
        jsonObject.addProperty("commodityId", goodId);
        return jsonObject.toString();
    }

    /**
     * Handles the header and bottom-bar buttons. Login-gated cases return after acting and
     * otherwise break to the gotoLogin call at the end. Close, share and unknown ids return
     * directly, so they never reach the login screen.
     */
    @OnClick({R.id.tv_good_detail_shop_cart, R.id.tv_good_detail_buy, R.id.ll_good_detail_collect, R.id.login_close_layout, R.id.iv_good_detai_share, R.id.iv_good_detai_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close_layout:
                this.finish();
                return;
            case R.id.tv_good_detail_shop_cart:
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    // This check sits inside the login branch, so a logged-in tap before the
                    // detail loads does nothing and does not redirect.
                    if (goods == null) return;
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    jsonObject.addProperty("commodityId", goodId);
                    // The cart button always adds a quantity of 1; choosing a quantity happens
                    // only in the popup.
                    jsonObject.addProperty("commodity_mount", 1);
                    jsonObject.addProperty("commodity_url", goods.getPicture_1());
                    jsonObject.addProperty("commodity_title", goods.getName());
                    jsonObject.addProperty("commodity_price", goods.getPrice());
                    jsonObject.addProperty("dealer", goods.getDealer());
                    mPresenter.addGoodToCar2(jsonObject.toString());
                    return;
                }
                break;
            case R.id.tv_good_detail_buy:
                // Buying first asks for the user's addresses; showAddresses then decides between
                // the spec popup and an add-address prompt.
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                    addressPresenter.queryAddress(jsonObject.toString());
                    return;
                }
                break;
            case R.id.ll_good_detail_collect:
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    // The collected flag picks cancelCollect or collectGood with the same payload.
                    // The icons and the flag change only in the success callbacks, not here.
                    if (collected) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject.addProperty("itermId", goodId);
                        jsonObject.addProperty("collectType", 1);
                        mPresenter.cancelCollect(jsonObject.toString());
                    } else {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("userId", UserSession.getInstance(getActivity()).getUserId());
                        jsonObject.addProperty("itermId", goodId);
                        jsonObject.addProperty("collectType", 1);
                        mPresenter.collectGood(jsonObject.toString());
                    }
                    return;
                }
                break;
            case R.id.iv_good_detai_share:
                showShareDialog();
                return;
            case R.id.iv_good_detai_shop:
                if (UserSession.getInstance(getActivity()).isLoggedIn()) {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only through a break, that is, when a login-gated button is tapped with no user
        // logged in.
        gotoLogin();
    }

    private void gotoLogin() {
        startActivity(new Intent(getActivity(), LoginByCodeActivity.class));
    }

    /**
     * Shows a full-screen transparent dialog with five platform rows. The lint suppression covers
     * the root touch listener, which never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showShareDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.x_dialogTransparent);
        dialog.setContentView(R.layout.share_dialog_layout);

        AutoRelativeLayout rootLayout = (AutoRelativeLayout) dialog.findViewById(R.id.root_layout);
        AutoLinearLayout weixinhaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.weixin_haoyou_layout);
        AutoLinearLayout pengyouquanLayout = (AutoLinearLayout) dialog.findViewById(R.id.pengyouquan_layout);
        AutoLinearLayout qqhaoyouLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_haoyou_layout);
        AutoLinearLayout qqzoneLayout = (AutoLinearLayout) dialog.findViewById(R.id.qq_zome_layout);
        AutoLinearLayout sinaweiboLayout = (AutoLinearLayout) dialog.findViewById(R.id.sina_weibo_layout);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancel_tv);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Matching the parent in both directions makes the root cover the whole screen, so a touch
        // outside the rows lands on rootLayout and closes the dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.x_PopupAnimation);
        dialog.show();

        // Dismisses on any touch that reaches the root and returns true to consume the event.
        rootLayout.setOnTouchListener((view, motionEvent) -> {
            dialog.dismiss();
            return true;
        });

        cancelButton.setOnClickListener(v -> dialog.dismiss());

        // Each row passes its Umeng platform constant to share2; the same constants drive the
        // toast names in getShareName.
        weixinhaoyouLayout.setOnClickListener(view -> {
            share2(SHARE_MEDIA.WEIXIN);
        });
        pengyouquanLayout.setOnClickListener(view -> {
            share2(SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        qqhaoyouLayout.setOnClickListener(view -> {
            share2(SHARE_MEDIA.QQ);
        });
        qqzoneLayout.setOnClickListener(view -> {
            share2(SHARE_MEDIA.QZONE);
        });
        sinaweiboLayout.setOnClickListener(view -> {
            share2(SHARE_MEDIA.SINA);
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.good_detail_layout;
    }

    /**
     * Called after collectGood succeeds; it updates the flag so the next tap on the collect button
     * cancels instead.
     */
    @Override
    public void onCollectSuccess() {
        showMessage("已收藏");
        collected = true;
        ivCollectSelect.setVisibility(View.VISIBLE);
        ivCollectUnSelect.setVisibility(View.GONE);
    }

    /**
     * Stores the product and fills the header, price and parameter views. Picture_1 holds
     * comma-separated URLs: "a.jpg,b.jpg" gives two entries, which feed both the banner and the
     * lower picture list. An empty value gives an empty list and the placeholder banner.
     */
    @Override
    public void showGoodDetail(Goods data) {
        this.goods = data;
        titleTv.setText(goods.getName());

        ArrayList<String> pictures = new ArrayList<>();

        if (!StringUtils.isEmpty(goods.getPicture_1())) {
            String[] paths = goods.getPicture_1().split(",");
            for (String path : paths) {
                pictures.add(path);
            }
        }

        initBanner(pictures);

        goodNameTv.setText(goods.getName());
        goodPlaceTv.setText(goods.getData_source());
        // A price of -1 selects reference-price display: the label alone when origin_price is null
        // or empty, otherwise the label followed by origin_price. Any other price is shown as the
        // double after a currency sign, for example 12.5 becomes "￥ 12.5".
        if (goods.getPrice() == -1d) {
            if (goods.getOrigin_price() == null || goods.getOrigin_price().equals("")) {
                goodPriceTv.setText("参考价");
            } else {
                goodPriceTv.setText("参考价:" + goods.getOrigin_price());
            }
        } else {
            goodPriceTv.setText("￥ " + goods.getPrice());
        }

        bottomNameTV.setText(goods.getName());
        bottomEnglishNameTv.setText(goods.getEnglish_name());
        bottomBrandTv.setText(goods.getBrand());
        bottomModeTv.setText(goods.getMode());
        bottomPlaceTv.setText(goods.getProduce_place());
        bottomImportTv.setText(goods.getImport_domestic());
        bottomJieGouShiTv.setText(goods.getChemical_formula());
        bottomFenZiLiangTv.setText(goods.getChemical_mole_weight());
        bottomCasTv.setText(goods.getChemical_CAS());
        bottomDescTv.setText(goods.getDescription());

        // The lower picture list uses the same URL list in a vertical layout with 3.0F white
        // dividers, and pull-refresh and load-more turned off. The LRecyclerViewAdapter wrapper
        // supplies the item click hook below.
        PictureAdapter pictureAdapter = new PictureAdapter(getActivity(), pictures, R.layout.good_detail_bottom_picture_item_layout);
        com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter lRecyclerViewAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(pictureAdapter);
        bottomPicRecycerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bottomPicRecycerView.addItemDecoration(DividerDecoration.create(getActivity(), 3.0F, R.color.white));
        bottomPicRecycerView.setAdapter(lRecyclerViewAdapter);
        bottomPicRecycerView.setPullRefreshEnabled(false);
        bottomPicRecycerView.setLoadMoreEnabled(false);

        // A tapped picture opens the gallery at its position, the same way a banner click does.
        lRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((GalleryWrapper) com.yanzhenjie.album.Album.gallery(getActivity()).checkedList(pictures)).checkable(false).currentPosition(position).start();
            }

        });

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerGoodDetailComponent.builder()
                .appComponent(appComponent)
                .goodDetailModule(new GoodDetailModule(this))
                .addressModule(new AddressModule(this))
                .build()
                .inject(this);
    }

    /**
     * Opens the spec popup when at least one address exists. Otherwise it shows a confirm dialog
     * whose OK button opens the address editor.
     */
    @Override
    public void showAddresses(List<UserAddress> userAddresses) {
        if (userAddresses.size() > 0) {
            showGoodsInfoPop();
        } else {
            new XConfirm(getActivity(), "请添加收货地址") {
                @Override
                public void onClickOK() {
                    // Runs the base OK handling first, then navigates to the address editor.
                    super.onClickOK();
                    Intent intent = new Intent(getActivity(), AddressEditActivity.class);
                    startActivity(intent);
                }
            }.showDialog();
        }
    }

    /**
     * The parameter shadows the field, so the assignment needs this.
     */
    @Override
    public void showCollectStatus(boolean collected) {
        this.collected = collected;
        if (collected) {
            ivCollectSelect.setVisibility(View.VISIBLE);
            ivCollectUnSelect.setVisibility(View.GONE);
        } else {
            ivCollectSelect.setVisibility(View.GONE);
            ivCollectUnSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the loading text again before each show.
     */
    @Override
    public void showLoading() {
        loadingView.getBuilder().loadText("加载中...");
        loadingView.show();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // All user messages in this screen, share results included, go through this Toasty normal
        // toast.
        es.dmoral.toasty.Toasty.normal(this, message).show();
    }

    /**
     * Called after cancelCollect succeeds; it is the reverse of onCollectSuccess for both the flag
     * and the icons.
     */
    @Override
    public void onCancelCollectSuccess() {
        showMessage("已取消收藏");
        collected = false;
        ivCollectSelect.setVisibility(View.GONE);
        ivCollectUnSelect.setVisibility(View.VISIBLE);
    }

    /**
     * loadingView is built before the requests so showLoading can use it, and goodId is read
     * before it is sent. Both requests are sent together, and their results arrive independently
     * in showGoodDetail and showGoodComments.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingView = new LoadingView.Builder(this).build();

        goodId = getIntent().getStringExtra("detailId");
        mPresenter.getGoodDetail(goodId);
        mPresenter.getGoodComments(buildCommentParams());

        bindTabClicks();
    }


    /**
     * Shows only the first comment, which matches the size-1 request. A null or empty list hides
     * the comment card and the all-comments link and shows the empty-state text instead.
     */
    @Override
    public void showGoodComments(List<GoodsComments> comments) {
        if (comments != null && comments.size() > 0) {
            GoodsComments comment = comments.get(0);
            Glide.with(getActivity()).load(comment.getUser_profile_url()).apply(new RequestOptions().placeholder(R.drawable.mine_default_user_icon)).into(commentUserIcon);
            commentUserName.setText(comment.getUser_name());
            commentTimeTv.setText(comment.getCreateTime());
            commentContentTv.setText(comment.getContent());
            commentLayout.setVisibility(View.VISIBLE);
            allCommentTv.setVisibility(View.VISIBLE);
            commentEntityTv.setVisibility(View.GONE);
        } else {
            commentLayout.setVisibility(View.GONE);
            allCommentTv.setVisibility(View.GONE);
            commentEntityTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only closes the spec popup if it is open; nothing else changes here.
     */
    @Override
    public void onCancelSuccess() {
        if (goodsInfoPop != null && goodsInfoPop.isShowing()) {
            goodsInfoPop.dismiss();
        }
    }

    /**
     * Called for both the cart button and the popup's add button; only the popup path has a popup
     * to close.
     */
    @Override
    public void onAddToCarSuccess() {
        showMessage("商品正在购物车等你");
        if (goodsInfoPop != null && goodsInfoPop.isShowing()) {
            goodsInfoPop.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null)
            loadingView.dismiss();
    }

    /**
     * Returns the activity itself; it is the Context and Activity used by the helpers, listeners
     * and lambdas above.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Forwards activity results to UMShareAPI so that returns from third-party share apps reach
     * shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first back press closes the popup and discards it, so the next showGoodsInfoPop builds a
     * fresh one from the current goods. A back press with no popup showing leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (goodsInfoPop != null && goodsInfoPop.isShowing()) {
            goodsInfoPop.dismiss();
            goodsInfoPop = null;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Refreshes the collect icons each time the screen comes to the front, including the first
     * start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryCollectStatus();
    }
}
