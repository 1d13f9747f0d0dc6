/*
 * Robolectric tests of ShoppingCartActivity. Each test logs in its own user, fills that cart on
 * the server with addToCart, opens the cart, and waits until the named lines show. Then it ticks
 * checkboxes, taps plus, minus, edit, delete and checkout, and reads total_price, go_pay and each
 * line's quantity. inCart confirms on the server what each change stored. The number in go_pay is
 * the summed quantity of the selected lines, and the total is price times quantity over the
 * selected lines that have a price.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.addToCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.confirm;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inRow;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.user.AddressActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cart — select lines, change a quantity, delete, check out (the order itself: AddOrderActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

    /**
     * Runs once before any test of the class, so every test works against the same running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the cart as Home's and GoodDetail's cart icons do, and waits for these lines. */
    private static ShoppingCartActivity openCart(String... titles) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        LRecyclerView list = cart.findViewById(R.id.recycler_view);
        // Polls until every title has a row; with no titles the condition holds at once.
        StandInServer.waitFor(() -> {
            for (String title : titles) {
                if (row(list, title) == null) {
                    return false;
                }
            }
            return true;
        });
        return cart;
    }

    @Test
    public void theTappedLineIsSelectedCountedAndChanged() throws Exception {
        String userId = StandInServer.logIn("13844440401", "购物戊");
        addToCart(userId, "301", 1);
        addToCart(userId, "302", 2);
        addToCart(userId, "304", 1);
        ShoppingCartActivity cart = openCart("Tris碱", "氯化钠", "200μL 移液器吸头");
        LRecyclerView list = cart.findViewById(R.id.recycler_view);
        assertEquals("2", inRow(list, "氯化钠", R.id.item_shopping_cart_select_number));
        assertEquals("阿拉丁试剂", inRow(list, "氯化钠", R.id.item_shopping_size));

        // Selecting 氯化钠 at quantity 2 gives 2 × 45.0 = 90.0, and go_pay shows 2, the quantity, not
        // a count of one line.
        tap(row(list, "氯化钠").findViewById(R.id.item_shopping_cart_cb));
        assertEquals("￥ 90.0", text(cart, R.id.total_price));
        assertEquals("去结算(2)", text(cart, R.id.go_pay));

        // Plus stores 3 on the server and in the row; the total becomes 3 × 45.0 = 135.0, and the
        // other lines keep their quantities.
        tap(row(list, "氯化钠").findViewById(R.id.item_shopping_cart_plus));
        StandInServer.waitFor(() -> inCart(userId, "302") == 3);
        StandInServer.waitFor(() -> "3".equals(inRow(list, "氯化钠", R.id.item_shopping_cart_select_number)));
        assertEquals("￥ 135.0", text(cart, R.id.total_price));
        assertEquals("去结算(3)", text(cart, R.id.go_pay));
        assertEquals(1, inCart(userId, "301"));
        assertEquals(1, inCart(userId, "304"));

        // Plus on the unselected 304 line changes only the server and the row; minus on the
        // selected line brings go_pay back from 3 to 2.
        tap(row(list, "200μL 移液器吸头").findViewById(R.id.item_shopping_cart_plus));
        StandInServer.waitFor(() -> inCart(userId, "304") == 2);
        tap(row(list, "氯化钠").findViewById(R.id.item_shopping_cart_minus));
        StandInServer.waitFor(() -> inCart(userId, "302") == 2);
        StandInServer.waitFor(() -> "去结算(2)".equals(text(cart, R.id.go_pay)));
        assertEquals("2", inRow(list, "200μL 移液器吸头", R.id.item_shopping_cart_select_number));
    }

    @Test
    public void nothingSelectedMinusAtOneDeleteAndNoAddress() throws Exception {
        String userId = StandInServer.logIn("13844440402", "购物己");
        addToCart(userId, "301", 1);
        addToCart(userId, "302", 1);
        ShoppingCartActivity cart = openCart("Tris碱", "氯化钠");
        LRecyclerView list = cart.findViewById(R.id.recycler_view);

        // With nothing selected, checkout and delete each only show a toast; the edit button's
        // label becomes 完成.
        tap(cart.findViewById(R.id.go_pay));
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        tap(cart.findViewById(R.id.shop_car_edit_tv));
        assertEquals("完成", text(cart, R.id.shop_car_edit_tv));
        tap(cart.findViewById(R.id.delete_tv));
        assertEquals("您还没有选择商品", ShadowToast.getTextOfLatestToast());

        // Minus at quantity 1 leaves the row and the server at 1.
        tap(row(list, "Tris碱").findViewById(R.id.item_shopping_cart_minus));
        StandInServer.waitFor(() -> true);
        assertEquals("1", inRow(list, "Tris碱", R.id.item_shopping_cart_select_number));
        assertEquals(1, inCart(userId, "301"));

        // Selecting all gives 605.0, that is 560.0 for one Tris碱 plus 45.0 for one 氯化钠; unticking
        // 氯化钠 then leaves go_pay at 1.
        tap(cart.findViewById(R.id.all_choice_layout));
        assertEquals("￥ 605.0", text(cart, R.id.total_price));
        tap(row(list, "氯化钠").findViewById(R.id.item_shopping_cart_cb));
        assertEquals("去结算(1)", text(cart, R.id.go_pay));
        // Delete removes only the selected Tris碱 line, both from the list and from the server,
        // which leaves nothing selected and go_pay at 0.
        tap(cart.findViewById(R.id.delete_tv));
        StandInServer.waitFor(() -> row(list, "Tris碱") == null);
        assertEquals(0, inCart(userId, "301"));
        assertEquals(1, inCart(userId, "302"));
        assertEquals("去结算(0)", text(cart, R.id.go_pay));

        // Checking out with no saved address shows a confirm dialog and starts nothing; its
        // confirm button opens AddressActivity.
        tap(row(list, "氯化钠").findViewById(R.id.item_shopping_cart_cb));
        tap(cart.findViewById(R.id.go_pay));
        StandInServer.waitFor(() -> confirm("请添加收货地址") != null);
        assertNull(shadowOf(cart).peekNextStartedActivityForResult());
        tap(confirm("请添加收货地址").findViewById(R.id.confirm_tv));
        assertEquals(AddressActivity.class.getName(), next(cart));
    }

    @Test
    public void aLineOfGoodsPricedOnRequestAddsNothingToTheTotal() throws Exception {
        String userId = StandInServer.logIn("13844440403", "购物庚");
        addToCart(userId, "302", 1);
        addToCart(userId, "303", 1);
        ShoppingCartActivity cart = openCart("氯化钠", "Anti-GAPDH 抗体");
        LRecyclerView list = cart.findViewById(R.id.recycler_view);
        // Goods 303 shows this text in place of a price; with every line selected, the total
        // counts only 氯化钠 at 45.0, while go_pay still counts both lines.
        assertEquals("下单后客服为你报价", inRow(list, "Anti-GAPDH 抗体", R.id.item_shopping_cart_price));
        tap(cart.findViewById(R.id.all_choice_layout));
        assertEquals("￥ 45.0", text(cart, R.id.total_price));
        assertEquals("去结算(2)", text(cart, R.id.go_pay));
    }
}
