/*
 * Drives order placement three ways: the buy-now popup on GoodDetailActivity, checkout from
 * ShoppingCartActivity, and AddOrderActivity built directly from a goods JSON extra. ShopUi
 * helpers put addresses and cart lines on the server and read a user's orders back. Each test logs
 * in a different user, so that user's addresses, cart and orders start out empty. AddOrderActivity
 * loads the address after it starts, and it finishes with result 200 when reached from the cart
 * but with RESULT_CANCELED otherwise.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.addAddress;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.addToCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.confirm;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.orders;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;
import com.cynolor.android.mvp.ui.activity.goods.ShoppingCartActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Placing an order — buy now from the goods detail, and check out from the cart. */
@RunWith(RobolectricTestRunner.class)
public class AddOrderActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static AddOrderActivity open(Intent intent, String receiver) {
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, intent).setup().get();
        // The receiver name appears only after the address request returns, so matching it means
        // the screen has its address.
        StandInServer.waitFor(() -> receiver.equals(text(order, R.id.address_name_tv)));
        return order;
    }

    /**
     * Linear search by commodity_id that returns the first match, or null; callers chain .get on
     * it, so a missing order fails with a NullPointerException.
     */
    private static JsonObject order(JsonArray orders, String goodsId) {
        for (int i = 0; i < orders.size(); i++) {
            if (goodsId.equals(orders.get(i).getAsJsonObject().get("commodity_id").getAsString())) {
                return orders.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void buyNowWithoutAnAddressOffersToAddOneThenOrdersTheChosenQuantity() throws Exception {
        String userId = StandInServer.logIn("13844440501", "下单辛");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("detailId", "301");
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class, intent).setup().get();
        StandInServer.waitFor(() -> text(detail, R.id.title_tv).length() > 0);

        tap(detail.findViewById(R.id.tv_good_detail_buy));
        // Buying with no address shows a confirm dialog instead of the quantity popup.
        StandInServer.waitFor(() -> confirm("请添加收货地址") != null);
        tap(confirm("请添加收货地址").findViewById(R.id.confirm_tv));
        // Confirming the dialog opens AddressEditActivity.
        assertEquals(AddressEditActivity.class.getName(), next(detail));

        // The address is added on the server directly rather than through the edit screen.
        addAddress(userId, "辛", "上海浦东");
        tap(detail.findViewById(R.id.tv_good_detail_buy));
        StandInServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // jia_layout raises the popup's quantity from 1 to 2, the count the order screen then
        // shows.
        tap(pop.findViewById(R.id.jia_layout));
        tap(pop.findViewById(R.id.goods_info_submit));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), buy.getComponent().getClassName());

        AddOrderActivity order = open(buy, "辛");
        assertEquals("上海浦东", text(order, R.id.address_detail_tv));
        RecyclerView list = order.findViewById(R.id.recycler_view);
        assertEquals("2", ((EditText) row(list, "Tris碱").findViewById(R.id.input_edit)).getText().toString());
        // 1120.0 = 2 × 560, the unit price of goods 301.
        assertEquals("￥ 1120.0", text(order, R.id.total_price_tv));
        tap(order.findViewById(R.id.submit_tv));
        StandInServer.waitFor(order::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        // A buy-now order finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());
        JsonObject placed = order(orders(userId), "301");
        assertEquals("2", placed.get("commodity_mount").getAsString());
        // The server stores the same amount with two decimals, 1120.00.
        assertEquals("1120.00", placed.get("total_money").getAsString());
    }

    @Test
    public void checkingOutFromTheCartOrdersTheSelectedLinesAndTheCartDropsThem() throws Exception {
        String userId = StandInServer.logIn("13844440502", "下单壬");
        addAddress(userId, "壬", "广州天河");
        addToCart(userId, "301", 1);
        // The cart now holds 301 × 1 (Tris碱) and 302 × 3 (氯化钠).
        addToCart(userId, "302", 3);
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity cart = controller.get();
        LRecyclerView cartList = cart.findViewById(R.id.recycler_view);
        StandInServer.waitFor(() -> row(cartList, "氯化钠") != null && row(cartList, "Tris碱") != null);
        // Only the 氯化钠 line's checkbox is tapped, so checkout carries 302 alone.
        tap(row(cartList, "氯化钠").findViewById(R.id.item_shopping_cart_cb));
        tap(cart.findViewById(R.id.go_pay));
        // peek leaves the recorded Intent in place for the get call that follows.
        StandInServer.waitFor(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult checkout = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(AddOrderActivity.class.getName(), checkout.intent.getComponent().getClassName());
        assertEquals(1000, checkout.requestCode);
        assertTrue(checkout.intent.getBooleanExtra("isFromShopCar", false));
        String goods = checkout.intent.getStringExtra("goods");
        // The goods extra is a JSON string listing the selected lines with count and id as
        // strings; 301 must be absent.
        assertTrue(goods, goods.contains("\"count\":\"3\",\"id\":\"302\"") && !goods.contains("\"301\""));

        AddOrderActivity order = open(checkout.intent, "壬");
        // 135.0 = 3 × 45 for the single 氯化钠 line.
        assertEquals("￥ 135.0", text(order, R.id.total_price_tv));
        tap(order.findViewById(R.id.submit_tv));
        StandInServer.waitFor(order::isFinishing);
        // Coming from the cart, the order screen finishes with result 200.
        assertEquals(200, shadowOf(order).getResultCode());
        assertEquals("3", order(orders(userId), "302").get("commodity_mount").getAsString());

        // The result is handed to the cart by hand; it then reloads and drops the ordered line.
        shadowOf(cart).receiveResult(checkout.intent, shadowOf(order).getResultCode(), null);
        StandInServer.waitFor(() -> row(cartList, "氯化钠") == null);
        assertEquals(0, inCart(userId, "302"));
        // The unselected 301 line stays in the server cart and on screen.
        assertEquals(1, inCart(userId, "301"));
        assertTrue(row(cartList, "Tris碱") != null);
    }

    @Test
    public void quantityStopsAtOneTypedCountsAndNoAddressMeansNoOrder() throws Exception {
        String userId = StandInServer.logIn("13844440503", "下单癸");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrderActivity.class)
                .putExtra("goods", "[{\"count\":\"1\",\"id\":\"302\",\"name\":\"氯化钠\",\"picture\":\"\",\"price\":\"45.0\"},"
                        + "{\"count\":\"1\",\"id\":\"303\",\"name\":\"Anti-GAPDH 抗体\",\"picture\":\"\",\"price\":\"-1.0\"}]");
        // The controller is kept so the screen can be paused and resumed after the address exists.
        ActivityController<AddOrderActivity> controller = Robolectric.buildActivity(AddOrderActivity.class, intent).setup();
        AddOrderActivity order = controller.get();
        StandInServer.waitFor(() -> confirm("请添加收货地址") != null);
        // Cancelling the dialog leaves the screen open with no address; submit then only toasts
        // and no order is created.
        tap(confirm("请添加收货地址").findViewById(R.id.cancel_tv));
        tap(order.findViewById(R.id.submit_tv));
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, orders(userId).size());

        RecyclerView list = order.findViewById(R.id.recycler_view);
        EditText count = row(list, "氯化钠").findViewById(R.id.input_edit);
        // The 303 line priced -1.0 adds nothing to the shown total, so one 氯化钠 gives 45.0.
        assertEquals("￥ 45.0", text(order, R.id.total_price_tv));
        // jian_layout at count 1 keeps it at 1.
        tap(row(list, "氯化钠").findViewById(R.id.jian_layout));
        assertEquals("1", count.getText().toString());
        tap(row(list, "氯化钠").findViewById(R.id.jia_layout));
        assertEquals("2", count.getText().toString());
        assertEquals("￥ 90.0", text(order, R.id.total_price_tv));
        count.setText("5");
        // A typed count updates the total at once: 5 × 45 = 225.0.
        assertEquals("￥ 225.0", text(order, R.id.total_price_tv));
        count.setText("");
        // An empty count gives the same total as a count of 1, 45.0.
        assertEquals("￥ 45.0", text(order, R.id.total_price_tv));
        count.setText("3");

        addAddress(userId, "癸", "深圳南山");
        // Pausing and resuming makes the screen load the address again, now finding the new one.
        controller.pause().resume();
        StandInServer.waitFor(() -> "癸".equals(text(order, R.id.address_name_tv)));
        tap(order.findViewById(R.id.submit_tv));
        StandInServer.waitFor(order::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).getResultCode());
        assertEquals("3", order(orders(userId), "302").get("commodity_mount").getAsString());
        // The order holds both lines: 302 with the typed 3 and 303 with its count of 1.
        assertEquals("1", order(orders(userId), "303").get("commodity_mount").getAsString());
    }
}
