/*
 * Drives the order list end to end under Robolectric. A user is logged in, given an address and a
 * batch order on StandInServer, and then the Mine tab's status rows are tapped. Each captured
 * Intent is checked for the tab index it carries in the currentIndex extra, and is then used to
 * build OrderActivity itself. That shows the selected tab follows the index and that switching
 * tabs swaps the rows for the empty view and back. The second test covers the logged-out redirect
 * to login and a fresh account's empty list.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.addAddress;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inRow;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My orders by status, opened from Mine's order row. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Runs once for the class, so the server is up before any test posts to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The app as on any launch after the policy was accepted, on its Mine tab. */
    private static MainActivity openMine() {
        // commit() writes the flag synchronously, so it is stored before the activity below is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed_policy", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tab_mine));
        // The tap alone may not show Mine's content yet, so a non-null order_need_confirm is the
        // signal that the tab's layout is in place.
        StandInServer.waitFor(() -> main.findViewById(R.id.order_need_confirm) != null);
        return main;
    }

    @Test
    public void mineOpensTheTappedStatusWhoseTabsListTheOrdersOfThatStatus() throws Exception {
        String userId = StandInServer.logIn("13844440601", "订单子");
        addAddress(userId, "子", "杭州西湖");
        // The assertions below expect a pending-payment row showing 共4件商品 and a total of 180.00,
        // so these ids and counts must stay in step with them.
        StandInServer.post("order/addBatchOrders", "{\"userId\":\"" + userId + "\",\"orders\":["
                + "{\"id\":\"301\",\"count\":\"1\"},{\"id\":\"302\",\"count\":\"4\"}]}");
        MainActivity main = openMine();
        tap(main.findViewById(R.id.order_need_confirm));
        // The shadow only records the Intent; nothing is launched, and this call consumes the
        // recorded Intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from a real index of 0.
        assertEquals(1, intent.getIntExtra("currentIndex", -1));

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        LRecyclerView list = orders.findViewById(R.id.recyclerView);
        View empty = orders.findViewById(R.id.empty_view);
        assertEquals(1, tabs.getSelectedTabPosition());
        StandInServer.waitFor(() -> row(list, "氯化钠") != null && row(list, "Tris碱") != null);
        assertEquals("待付款", inRow(list, "氯化钠", R.id.status_tv));
        assertEquals("180.00", inRow(list, "氯化钠", R.id.money_tv));
        assertEquals("共4件商品 合计:￥", inRow(list, "氯化钠", R.id.money_unit_tv));

        // Tab 2 holds none of this user's orders, so the empty view must show and the row must be
        // gone.
        tabs.getTabAt(2).select();
        StandInServer.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertNull(row(list, "氯化钠"));
        // Tab 0 lists both orders again, and the empty view must hide.
        tabs.getTabAt(0).select();
        StandInServer.waitFor(() -> row(list, "氯化钠") != null && row(list, "Tris碱") != null);
        assertEquals(View.GONE, empty.getVisibility());

        // main is still alive, so each further tap records a new Intent: all orders gives index 0
        // and the comment row gives 4.
        tap(main.findViewById(R.id.all_order_tv));
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("currentIndex", -1));
        tap(main.findViewById(R.id.order_need_comment));
        assertEquals(4, shadowOf(main).getNextStartedActivity().getIntExtra("currentIndex", -1));
    }

    @Test
    public void loggedOutMineSendsOrdersToLoginAndANewUserSeesNoOrders() throws Exception {
        // No logIn has been called in this test yet, so the status row must send the user to
        // login.
        MainActivity main = openMine();
        tap(main.findViewById(R.id.order_need_deliver));
        assertEquals(LoginByCodeActivity.class.getName(), next(main));

        // Logging in without rebuilding main means the same row now reaches OrderActivity, with
        // index 2.
        StandInServer.logIn("13844440602", "订单丑");
        tap(main.findViewById(R.id.order_need_deliver));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("currentIndex", -1));
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // A fresh account has no orders, so the empty view is the sign that loading finished.
        StandInServer.waitFor(() -> orders.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(2, ((TabLayout) orders.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }
}
