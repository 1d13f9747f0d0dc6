/*
 * Opens GoodDetailActivity for a goods id as a logged-in user with an address, taps 立即购买, and
 * works the quantity popup, which it finds as the application's latest PopupWindow. One test shows
 * that minus and plus never take the count below 1, even after the box was emptied, and that 加入购物车
 * puts the count in the user's cart on the server and closes the popup. The other shows that a
 * typed count is the one 立即购买 passes to AddOrderActivity, and that goods without a fixed price
 * show a quote note in place of a price.
 */
package com.cynolor.android.widget;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.addAddress;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.AddOrderActivity;
import com.cynolor.android.prefs.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The quantity popup of 立即购买 — its count rules, 加入购物车 and 立即购买. */
@RunWith(RobolectricTestRunner.class)
public class GoodsInfoPopTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** A logged-in user with an address taps 立即购买 on the goods detail; the popup shows. */
    private static GoodDetailActivity detailWithPop(String phone, String goodsId) throws Exception {
        // The name is made from the phone's characters after index 9; for "13844440801" that gives
        // "01" and the name "弹窗01".
        String userId = StandInServer.logIn(phone, "弹窗" + phone.substring(9));
        // The address is stored on the server before the detail screen opens.
        addAddress(userId, "弹窗", "武汉洪山");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("detailId", goodsId);
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        // A non-empty title means the goods detail has loaded, so the buy button can be tapped.
        StandInServer.waitFor(() -> text(detail, R.id.title_tv).length() > 0);
        tap(detail.findViewById(R.id.tv_good_detail_buy));
        // pop() is null before any popup has shown, hence the null check before isShowing.
        StandInServer.waitFor(() -> pop() != null && pop().isShowing());
        return detail;
    }

    private static PopupWindow pop() {
        // The latest popup of the whole application, which is the quantity popup once it has
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static EditText count() {
        return pop().getContentView().findViewById(R.id.input_edit);
    }

    private static void tapInPop(int id) {
        tap(pop().getContentView().findViewById(id));
    }

    @Test
    public void plusAndMinusStopAtOneEvenAfterTheBoxWasClearedAndTheCountGoesToTheCart() throws Exception {
        GoodDetailActivity detail = detailWithPop("13844440801", "302");
        String userId = UserSession.getInstance(detail).getUserId();
        assertEquals("商品编号：C111533", ((TextView) pop().getContentView().findViewById(R.id.goods_info_desc)).getText().toString());
        assertEquals("￥ 45.0", ((TextView) pop().getContentView().findViewById(R.id.goods_info_price)).getText().toString());
        tapInPop(R.id.jian_layout);
        // The count starts at 1, and minus at 1 leaves it there.
        assertEquals("1", count().getText().toString());
        tapInPop(R.id.jia_layout);
        tapInPop(R.id.jia_layout);
        assertEquals("3", count().getText().toString());
        count().setText("");
        // With the box empty, minus still works from the last count: 3 becomes 2.
        tapInPop(R.id.jian_layout);
        assertEquals("2", count().getText().toString());
        count().setText("");
        // Plus after the box is emptied again goes from 2 to 3.
        tapInPop(R.id.jia_layout);
        assertEquals("3", count().getText().toString());

        tapInPop(R.id.goods_info_add_cart);
        StandInServer.waitFor(() -> "商品正在购物车等你".equals(ShadowToast.getTextOfLatestToast()));
        // The server's cart for this user holds goods 302 with a count of 3.
        assertEquals(3, inCart(userId, "302"));
        assertFalse(pop().isShowing());
    }

    @Test
    public void aTypedCountIsTheOneBoughtAndQuotedGoodsSayTheServiceQuotes() throws Exception {
        GoodDetailActivity detail = detailWithPop("13844440802", "303");
        // Goods 303 shows this note where goods 302 showed "￥ 45.0".
        assertEquals("下单后客服为你报价", ((TextView) pop().getContentView().findViewById(R.id.goods_info_price)).getText().toString());
        count().setText("4");
        tapInPop(R.id.goods_info_submit);
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), buy.getComponent().getClassName());
        String goods = buy.getStringExtra("goods");
        // The "goods" extra is JSON in which the count is the typed string "4" next to id "303".
        assertTrue(goods, goods.contains("\"count\":\"4\",\"id\":\"303\""));
        assertFalse(pop().isShowing());
    }
}
