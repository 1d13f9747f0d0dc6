/*
 * Robolectric tests of ShopActivity's two ListViews: categories on the left, and the selected
 * category's subcategories and brand tiles on the right. They also cover the BrandSearchActivity
 * built from the Intent a brand tile starts. The ShopUi helpers force a layout so the lists create
 * their rows, find rows by text, and tap then idle the main looper. inCart reads back from the
 * server the quantity a cart tap stored.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.inCart;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.layOut;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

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

/** The shop's categories and brands, and a brand's goods (open one, put one in the cart). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * Runs once before any test of the class, so every test works against the same running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Waits until the right-hand list has entries, which means the first category's content has
     * loaded, so callers can search it at once.
     */
    private static ShopActivity openShop() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ListView right = shop.findViewById(R.id.right);
        StandInServer.waitFor(() -> right.getAdapter().getCount() > 0);
        return shop;
    }

    /** The brand tile showing that name in the right-hand list. */
    private static View brand(ListView right, String name) {
        // Without a forced layout the ListView may not have created the row holding the name yet.
        layOut(right);
        View view = text(right, name);
        // Walks up from the matching TextView to the direct child of the GridView, the tile that
        // is clicked; if no view shows the name, text returns null and the loop throws a
        // NullPointerException.
        while (!(view.getParent() instanceof GridView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aCategoryShowsItsBrandsAndABrandListsItsGoodsForTheCart() throws Exception {
        String userId = StandInServer.logIn("13844440101", "商城甲");
        ShopActivity shop = openShop();
        ListView left = shop.findViewById(R.id.left);
        ListView right = shop.findViewById(R.id.right);
        // Before any click, the right list shows the first category's content, here the 抗体
        // subcategory and the Abcam brand.
        assertNotNull(row(left, "试剂"));
        assertNotNull(row(left, "耗材"));
        assertNotNull(text(right, "抗体"));
        assertNotNull(text(right, "Abcam"));

        // Lays out the left list so the 耗材 row exists; position 1 is the second row, and the right
        // list is laid out again to show the new category.
        layOut(left);
        left.performItemClick(row(left, "耗材"), 1, 1);
        layOut(right);
        assertNull(text(right, "抗体"));
        assertNotNull(text(right, "移液器吸头"));
        // The tile's Intent carries the category, the subcategory and the brand as class1, class2
        // and class3.
        tap(brand(right, "Eppendorf"));
        Intent brand = shadowOf(shop).getNextStartedActivity();
        assertEquals(BrandSearchActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals("耗材", brand.getStringExtra("class1"));
        assertEquals("移液器吸头", brand.getStringExtra("class2"));
        assertEquals("Eppendorf", brand.getStringExtra("class3"));

        // The goods screen is built from that same Intent, so its title and its list follow from
        // those three extras.
        BrandSearchActivity goods = Robolectric.buildActivity(BrandSearchActivity.class, brand).setup().get();
        LRecyclerView list = goods.findViewById(R.id.recyclerView);
        assertEquals("Eppendorf", text(goods, R.id.title_tv));
        StandInServer.waitFor(() -> row(list, "200μL 移液器吸头") != null);
        assertEquals("￥ 180.0", ShopUi.inRow(list, "200μL 移液器吸头", R.id.good_price));
        assertEquals("耗材 移液器吸头 Eppendorf", ShopUi.inRow(list, "200μL 移液器吸头", R.id.good_type) + " "
                + ShopUi.inRow(list, "200μL 移液器吸头", R.id.good_type_one) + " " + ShopUi.inRow(list, "200μL 移液器吸头", R.id.good_type_two));

        // The cart icon adds one; after the toast, the server's commodity_mount for 304 must be 1.
        tap(row(list, "200μL 移液器吸头").findViewById(R.id.good_shop_icon));
        StandInServer.waitFor(() -> "商品正在购物车等你".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, inCart(userId, "304"));

        tap(row(list, "200μL 移液器吸头"));
        Intent detail = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("304", detail.getStringExtra("detailId"));
    }

    @Test
    public void theFirstCategoryIsShownFirstAndALoggedOutCartTapAsksForLogin() {
        // Without a click, the tile belongs to the first category, so the 阿拉丁 tile carries 试剂 and
        // 生化试剂.
        ShopActivity shop = openShop();
        tap(brand(shop.findViewById(R.id.right), "阿拉丁"));
        Intent brand = shadowOf(shop).getNextStartedActivity();
        assertEquals("试剂", brand.getStringExtra("class1"));
        assertEquals("生化试剂", brand.getStringExtra("class2"));
        BrandSearchActivity goods = Robolectric.buildActivity(BrandSearchActivity.class, brand).setup().get();
        LRecyclerView list = goods.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> row(list, "氯化钠") != null);
        // Tris碱 is absent, so the list holds only goods of the chosen brand.
        assertNull(row(list, "Tris碱"));
        tap(row(list, "氯化钠").findViewById(R.id.good_shop_icon));
        // next returns the class name of the started screen; with no logIn in this test, the cart
        // tap leads to the login screen.
        assertEquals(LoginByCodeActivity.class.getName(), next(goods));
    }
}
