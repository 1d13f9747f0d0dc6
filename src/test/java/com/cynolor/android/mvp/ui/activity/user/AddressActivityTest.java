/*
 * Walks the shipping-address screens reached from SettingActivity: the list in AddressActivity and
 * the add/edit form in AddressEditActivity. fill builds a form from an intent and types the
 * receiver, phone and address fields. The tests then tap save or delete through the ShopUi helpers
 * and wait for the form to finish. After each round of changes the test pauses and resumes the
 * list's controller, then waits for the expected rows to appear. Stored state is read back through
 * user/findAllShippingAdress, so the assertions cover what the server kept.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.confirm;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.next;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.row;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.tap;
import static com.cynolor.android.mvp.ui.activity.goods.ShopUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.system.SettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Shipping addresses — list, add, edit, delete — reached from Setting. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Returns the data array of every address the server holds for the user.
     */
    private static JsonArray addresses(String userId) throws Exception {
        return StandInServer.post("user/findAllShippingAdress", "{\"userId\":\"" + userId + "\"}").getAsJsonArray("data");
    }

    private static JsonObject address(String userId, String receiver) throws Exception {
        // addresses is fetched again for the loop test and for each element, so every pass costs
        // server round trips. The result is the first address whose receiver matches, or null when
        // none does, which the delete check relies on.
        for (int i = 0; i < addresses(userId).size(); i++) {
            JsonObject address = addresses(userId).get(i).getAsJsonObject();
            if (receiver.equals(address.get("receiver").getAsString())) {
                return address;
            }
        }
        return null;
    }

    private static AddressEditActivity fill(Intent intent, String receiver, String phone, String address) {
        // setup runs the activity through create, start and resume, so its views exist before the
        // fields are typed into.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.receiver_edit)).setText(receiver);
        ((EditText) edit.findViewById(R.id.phone_edit)).setText(phone);
        ((EditText) edit.findViewById(R.id.address_edit)).setText(address);
        return edit;
    }

    @Test
    public void addTwoThenEditAndDeleteTheTappedOne() throws Exception {
        String userId = StandInServer.logIn("13844440701", "地址寅");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.setting_address_layout));
        // getNextStartedActivity returns the intent the tap started; Robolectric does not launch
        // that activity, so the test builds it from the intent.
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so the list can be paused and resumed after the form changes the
        // server's data.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class, open).setup();
        AddressActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // A fresh user has no addresses, so the empty view must show before anything is added.
        StandInServer.waitFor(() -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);

        tap(list.findViewById(R.id.add_address_tv));
        Intent add = shadowOf(list).getNextStartedActivity();
        AddressEditActivity first = fill(add, "寅甲", "13844440711", "成都武侯");
        assertEquals("新增收货地址", text(first, R.id.title_tv));
        // In add mode the delete button is not visible; assertNotEquals accepts either INVISIBLE
        // or GONE.
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.delete_tv).getVisibility());
        tap(first.findViewById(R.id.save_tv));
        StandInServer.waitFor(first::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Reusing the add intent opens a second blank form; ticking the checkbox saves this
        // address as the default.
        AddressEditActivity second = fill(add, "寅乙", "13844440712", "重庆渝中");
        ((CheckBox) second.findViewById(R.id.default_cb)).setChecked(true);
        tap(second.findViewById(R.id.save_tv));
        StandInServer.waitFor(second::isFinishing);

        // Pausing and resuming makes the list load again, and the waitFor that follows confirms
        // both new rows arrived.
        controller.pause().resume();
        StandInServer.waitFor(() -> row(rows, "寅甲") != null && row(rows, "寅乙") != null);
        assertEquals(View.GONE, list.findViewById(R.id.empty_view).getVisibility());
        // Only the address saved with default checked shows the default badge.
        assertEquals(View.VISIBLE, row(rows, "寅乙").findViewById(R.id.item_default_tv).getVisibility());
        assertEquals(View.GONE, row(rows, "寅甲").findViewById(R.id.item_default_tv).getVisibility());

        // Tapping a row's edit area starts the form for that address, so the title switches to
        // edit mode and the fields come prefilled.
        tap(row(rows, "寅甲").findViewById(R.id.item_edit_layout));
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editIntent).setup().get();
        assertEquals("编辑收货地址", text(edit, R.id.title_tv));
        assertEquals("寅甲", ((EditText) edit.findViewById(R.id.receiver_edit)).getText().toString());
        assertEquals("成都武侯", ((EditText) edit.findViewById(R.id.address_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.address_edit)).setText("成都高新");
        tap(edit.findViewById(R.id.save_tv));
        StandInServer.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the edited address changed on the server; the other address keeps its text.
        assertEquals("成都高新", address(userId, "寅甲").get("address").getAsString());
        assertEquals("重庆渝中", address(userId, "寅乙").get("address").getAsString());

        controller.pause().resume();
        // Waiting for the edited text confirms the list has reloaded before the second row is
        // tapped.
        StandInServer.waitFor(() -> row(rows, "成都高新") != null);
        tap(row(rows, "寅乙").findViewById(R.id.item_edit_layout));
        AddressEditActivity delete = Robolectric.buildActivity(AddressEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        tap(delete.findViewById(R.id.delete_tv));
        // Delete asks for confirmation in a dialog found by its message; its confirm button sends
        // the delete.
        tap(confirm("确定要删除该地址吗？").findViewById(R.id.confirm_tv));
        StandInServer.waitFor(delete::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(address(userId, "寅乙"));
        // After the default address is deleted, the server reports the remaining address as the
        // default.
        assertTrue(address(userId, "寅甲").get("is_default").getAsBoolean());
    }

    @Test
    public void settingAsksForLoginAndEmptyFieldsAreNamed() throws Exception {
        // Before logIn is called, the address tap leads to LoginByCodeActivity instead of the
        // list.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(setting.findViewById(R.id.setting_address_layout));
        assertEquals(LoginByCodeActivity.class.getName(), next(setting));

        String userId = StandInServer.logIn("13844440702", "地址卯");
        // The form is opened from a plain intent with no extras, which is add mode.
        AddressEditActivity edit = fill(new Intent(setting, AddressEditActivity.class), "", "13844440721", "南京鼓楼");
        tap(edit.findViewById(R.id.save_tv));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.receiver_edit)).setText("卯");
        ((EditText) edit.findViewById(R.id.phone_edit)).setText(" ");
        tap(edit.findViewById(R.id.save_tv));
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.phone_edit)).setText("13844440721");
        ((EditText) edit.findViewById(R.id.address_edit)).setText("");
        tap(edit.findViewById(R.id.save_tv));
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        StandInServer.waitFor(() -> true);
        assertFalse(edit.isFinishing());
        // None of the refused saves reached the server: the user still has zero addresses.
        assertEquals(0, addresses(userId).size());
    }
}
