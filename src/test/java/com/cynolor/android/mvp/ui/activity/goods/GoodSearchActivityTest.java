/*
 * Tests GoodSearchActivity as reached from ShopActivity's search bar. openFromShop checks that the
 * bar starts the search screen, then builds that screen from the captured intent. The tests never
 * press a search button: they set the text and wait for rows, found by title through ShopUi.row.
 * The first test logs in and uses a row's cart icon; the second does not log in and covers the
 * login redirect, clearing the input, and an unknown keyword.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Searching goods inside the shop, opening a result and putting one in the cart. */
@RunWith(RobolectricTestRunner.class)
public class GoodSearchActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The shop's search bar opens the search screen, as the user reaches it. */
    private static GoodSearchActivity openFromShop() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        tap(shop.findViewById(R.id.home_title_search_layout));
        Intent search = shadowOf(shop).getNextStartedActivity();
        assertEquals(GoodSearchActivity.class.getName(), search.getComponent().getClassName());
        // Building from the captured intent gives the search screen exactly the extras the shop
        // put in.
        return Robolectric.buildActivity(GoodSearchActivity.class, search).setup().get();
    }

    @Test
    public void typingFindsGoodsAndTheCartIconOfTheSecondAddsThatOne() throws Exception {
        String userId = StandInServer.logIn("13844440201", "搜索丙");
        GoodSearchActivity search = openFromShop();
        LRecyclerView list = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.search_input_edit)).setText("级");
        // "级" must bring up Tris碱 and 氯化钠, and the next check requires that the antibody does not
        // appear.
        StandInServer.waitFor(() -> row(list, "Tris碱") != null && row(list, "氯化钠") != null);
        assertNull(row(list, "Anti-GAPDH 抗体"));
        assertEquals("生化试剂", ShopUi.inRow(list, "氯化钠", R.id.good_type_one));
        assertEquals(View.GONE, search.findViewById(R.id.empty_view).getVisibility());

        // Tapping the cart icon on the 氯化钠 row adds "302" only and leaves "301" at 0, so each icon
        // acts on its own row's goods.
        tap(row(list, "氯化钠").findViewById(R.id.good_shop_icon));
        StandInServer.waitFor(() -> "商品正在购物车等你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, inCart(userId, "302"));
        assertEquals(0, inCart(userId, "301"));

        // A tap on the row body, rather than its icon, opens the detail with "detailId" "302".
        tap(row(list, "氯化钠"));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("302", detail.getStringExtra("detailId"));
    }

    @Test
    public void loggedOutCartAsksForLoginAndAnEmptyOrUnknownKeywordShowsNothing() {
        GoodSearchActivity search = openFromShop();
        LRecyclerView list = search.findViewById(R.id.recyclerView);
        EditText input = search.findViewById(R.id.search_input_edit);
        View empty = search.findViewById(R.id.empty_view);
        input.setText("Tris");
        StandInServer.waitFor(() -> row(list, "Tris碱") != null);
        // While logged out, the row's cart icon starts the login screen instead of adding to the
        // cart.
        tap(row(list, "Tris碱").findViewById(R.id.good_shop_icon));
        assertEquals(LoginByCodeActivity.class.getName(), next(search));

        // The delete icon empties the input, clears the list, shows the empty view and hides
        // itself as INVISIBLE rather than GONE.
        tap(search.findViewById(R.id.search_deleted_icon));
        assertEquals("", input.getText().toString());
        assertNull(row(list, "Tris碱"));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.search_deleted_icon).getVisibility());

        input.setText("Eppendorf");
        StandInServer.waitFor(() -> row(list, "200μL 移液器吸头") != null);
        // An unknown keyword must clear the earlier Eppendorf results and show the empty view.
        input.setText("没有这种商品");
        StandInServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(row(list, "200μL 移液器吸头"));
    }
}
