/*
 * Tests GoodDetailActivity against goods served by StandInServer, using the ShopUi helpers.
 * openDetail builds the detail the way the lists do, passing the id as "detailId", and waits for
 * the title because goods load asynchronously. collectedOnServer reads the stored collect state
 * through myCollection/checkStatus with collectType 1. The tests cover display and tabs,
 * price-on-request and unreviewed goods, logged-out redirects, a failed load that must block cart
 * and share, and the logged-in cart, collect and share flow.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The goods detail and its reviews; adding to the cart from it, collecting and sharing the goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the detail as the goods lists do, and waits for it to show. */
    static GoodDetailActivity openDetail(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("detailId", goodsId);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        // A non-empty title_tv marks the goods as loaded, so callers can read the other fields
        // straight away.
        StandInServer.waitFor(() -> text(detail, R.id.title_tv).length() > 0);
        return detail;
    }

    private static boolean collectedOnServer(String userId, String goodsId) throws Exception {
        // The server's "data" field is read as the boolean collected state for this user and goods
        // id.
        return StandInServer.post("myCollection/checkStatus", "{\"userId\":\"" + userId + "\",\"itermId\":\"" + goodsId
                + "\",\"collectType\":1}").get("data").getAsBoolean();
    }

    @Test
    public void theDetailShowsTheGoodsItsNewestReviewItsTabsAndAllReviews() {
        GoodDetailActivity detail = openDetail("301");
        assertEquals("Tris碱", text(detail, R.id.ll_offset_good_name));
        // The price is shown with "￥ " and one decimal place, so 560 appears as "￥ 560.0".
        assertEquals("￥ 560.0", text(detail, R.id.ll_offset_good_price));
        assertEquals("Sigma官网", text(detail, R.id.ll_offset_good_place));
        assertEquals("77-86-1", text(detail, R.id.good_chemical_cas));
        // The newest review arrives separately from the goods, so the test waits for its layout
        // before reading it.
        StandInServer.waitFor(() -> detail.findViewById(R.id.comment_one_layout).getVisibility() == View.VISIBLE);
        assertEquals("发货及时，包装完好。", text(detail, R.id.comment_content));
        assertEquals("Dr. Li", text(detail, R.id.comment_user_name));

        // Each tab shows its own layout and hides the previous one: pager_tv shows the detail,
        // news_tv the pack and periodical_tv the params. Each assert checks the layout the
        // previous step showed, so the order of the taps matters.
        tap(detail.findViewById(R.id.pager_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.good_params_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.good_detail_layout).getVisibility());
        assertEquals("分子生物学级缓冲剂。", text(detail, R.id.good_detail_desc));
        tap(detail.findViewById(R.id.news_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.good_detail_layout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.good_pack_layout).getVisibility());
        tap(detail.findViewById(R.id.periodical_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.good_params_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.good_pack_layout).getVisibility());

        tap(detail.findViewById(R.id.tv_talent_detail_open));
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodCommentActivity.class.getName(), all.getComponent().getClassName());
        // The all-reviews screen takes the goods id as "goodId", not "detailId".
        assertEquals("301", all.getStringExtra("goodId"));
        GoodCommentActivity comments = Robolectric.buildActivity(GoodCommentActivity.class, all).setup().get();
        LRecyclerView list = comments.findViewById(R.id.recycler_view);
        // Both reviews must be present, which shows the full list goes beyond the single newest
        // review.
        StandInServer.waitFor(() -> row(list, "发货及时，包装完好。") != null && row(list, "纯度很好，溶解快。") != null);
        assertEquals("实验狗", ShopUi.inRow(list, "纯度很好，溶解快。", R.id.comment_user_name));
    }

    @Test
    public void goodsPricedOnRequestSayReferencePriceAndGoodsWithoutReviewsSaySo() {
        // Goods "303" show "参考价" in place of a number.
        assertEquals("参考价", text(openDetail("303"), R.id.ll_offset_good_price));
        GoodDetailActivity detail = openDetail("304");
        // comment_entity appearing marks the review query as done; only then are the empty review
        // layout and the hidden open-all button meaningful.
        StandInServer.waitFor(() -> detail.findViewById(R.id.comment_entity).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.comment_one_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_talent_detail_open).getVisibility());
    }

    @Test
    public void loggedOutCartBuyCollectAndCartIconAskForLogin() {
        GoodDetailActivity detail = openDetail("302");
        // Each of the four controls, tapped while logged out, must start the login screen; next
        // reads the started activity afresh on each pass.
        for (int id : new int[]{R.id.tv_good_detail_shop_cart, R.id.tv_good_detail_buy, R.id.ll_good_detail_collect, R.id.iv_good_detai_shop}) {
            tap(detail.findViewById(id));
            assertEquals(LoginByCodeActivity.class.getName(), next(detail));
        }
    }

    @Test
    public void aGoodsItemThatFailedToLoadIsNeitherAddedToTheCartNorShared() throws Exception {
        // The user is logged in, so any refusal below comes from the failed load and not from the
        // login check.
        String userId = StandInServer.logIn("13844440302", "详情戊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("detailId", "399");
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        StandInServer.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(detail.findViewById(R.id.tv_good_detail_shop_cart));
        tap(detail.findViewById(R.id.iv_good_detai_share));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.pengyouquan_layout));
        // Nothing reached the cart, and the latest toast is still the failure message, so neither
        // the cart tap nor the share produced a success toast.
        assertEquals(0, inCart(userId, "399"));
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingToTheCartCollectingAndSharing() throws Exception {
        String userId = StandInServer.logIn("13844440301", "详情丁");
        GoodDetailActivity detail = openDetail("302");
        tap(detail.findViewById(R.id.tv_good_detail_shop_cart));
        StandInServer.waitFor(() -> "商品正在购物车等你".equals(ShadowToast.getTextOfLatestToast()));
        // inCart reads the server's count for this user, which is 1 after a single tap.
        assertEquals(1, inCart(userId, "302"));
        tap(detail.findViewById(R.id.iv_good_detai_shop));
        assertEquals(ShoppingCartActivity.class.getName(), next(detail));

        tap(detail.findViewById(R.id.ll_good_detail_collect));
        StandInServer.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_good_detai_collect_select).getVisibility());
        // The server state is checked as well as the icon, so the toggle must have been saved, not
        // just drawn.
        assertEquals(true, collectedOnServer(userId, "302"));
        GoodDetailActivity again = openDetail("302");
        // A fresh detail for the same goods must show the collected state loaded from the server.
        StandInServer.waitFor(() -> again.findViewById(R.id.iv_good_detai_collect_select).getVisibility() == View.VISIBLE);
        // A second tap on the same control uncollects, flipping both the icon and the server
        // state.
        tap(again.findViewById(R.id.ll_good_detail_collect));
        StandInServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_good_detai_collect_unselect).getVisibility());
        assertEquals(false, collectedOnServer(userId, "302"));

        tap(again.findViewById(R.id.iv_good_detai_share));
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.pengyouquan_layout));
        tap(share.findViewById(R.id.pengyouquan_layout));
        // Sharing to pengyouquan_layout produces a success toast while the share dialog stays
        // open.
        StandInServer.waitFor(() -> "朋友圈分享成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(share.findViewById(R.id.cancel_tv));
        // cancel_tv closes the share dialog.
        assertEquals(false, share.isShowing());
    }
}
