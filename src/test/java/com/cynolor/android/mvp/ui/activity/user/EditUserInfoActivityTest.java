/*
 * Opens EditUserInfoActivity the way a user would: start MainActivity, confirm its first dialog,
 * open the Mine tab and tap the profile area. It then checks that the form is filled from the
 * user's record on the server. Changes are made by typing into fields, tapping the gender layout
 * and working the birth-date dialog, then saving. The results are read back through
 * user/getUserInfo and UserSession. The second test walks the required-field checks in order (real
 * name, birth date, work unit, nickname, phone) and then tries a phone number that another user
 * already has.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.prefs.UserSession;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Edit my profile from Mine, with the birth-date picker. */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Null-safe toast text, so a missing toast fails as a plain mismatch.
        return text == null ? null : text.toString();
    }

    private static JsonObject serverUser(String userId) throws Exception {
        return StandInServer.post("user/getUserInfo", "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data");
    }

    /**
     * Works for any TextView id, including the EditText fields and the birth label.
     */
    private static String text(EditUserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(EditUserInfoActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(EditUserInfoActivity activity) {
        activity.findViewById(R.id.save_btn).performClick();
        // Running the queued main-thread work makes local validation toasts visible as soon as
        // this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree that returns the first DatePicker, or null if there is
     * none; the picker sits somewhere inside the dialog's layout.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the picker from the birth field, turns it to the date and confirms. */
    private static Dialog pickBirth(EditUserInfoActivity activity, int year, int month, int day) {
        activity.findViewById(R.id.birth_tv).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // DatePicker months are zero-based, so a May date passed as 5 is set as 4.
        datePicker(picker.getWindow().getDecorView()).updateDate(year, month - 1, day);
        // tv_finish confirms the choice; the dialog then closes and the chosen date is written to
        // birth_tv.
        picker.findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static EditUserInfoActivity openFromMine(String phone) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity shows a dialog on start, which is confirmed before the tabs are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        // The Mine tab's layout may not exist yet right after the tap, so the check tests for null
        // before isShown.
        StandInServer.waitFor(() -> main.findViewById(R.id.user_info_layout) != null
                && main.findViewById(R.id.user_info_layout).isShown());
        main.findViewById(R.id.user_info_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), open.getComponent().getClassName());
        EditUserInfoActivity activity = Robolectric.buildActivity(EditUserInfoActivity.class, open).setup().get();
        // The phone field is filled once the profile has loaded from the server, which marks the
        // form as ready.
        StandInServer.waitFor(() -> phone.equals(text(activity, R.id.phone_edit)));
        return activity;
    }

    @Test
    public void showsTheProfileAndSavesTheChanges() throws Exception {
        String phone = "13800000231";
        String userId = StandInServer.logIn(phone, "小李");
        // Sets name, birth date, company and sex on the server before the screen opens, so the
        // form has values to show. userSex 0 here becomes 1 once the woman option is chosen below.
        StandInServer.post("login/app_fill_user_info", "{\"userId\":\"" + userId + "\",\"userName\":\"李雷\","
                + "\"userBirth\":\"1990-01-02\",\"userCompany\":\"化学所\",\"userSex\":0}");

        EditUserInfoActivity activity = openFromMine(phone);
        assertEquals("李雷", text(activity, R.id.user_name_edit));
        assertEquals("小李", text(activity, R.id.nick_name_edit));
        assertEquals("1990-01-02", text(activity, R.id.birth_tv));
        assertEquals("化学所", text(activity, R.id.work_name_edit));

        type(activity, R.id.nick_name_edit, "李老师");
        activity.findViewById(R.id.gender_woman_layout).performClick();
        Dialog picker = pickBirth(activity, 1992, 5, 8);
        assertFalse(picker.isShowing());
        assertEquals("1992-05-08", text(activity, R.id.birth_tv));
        save(activity);
        StandInServer.waitFor(() -> "修改成功".equals(toast()));

        JsonObject user = serverUser(userId);
        assertEquals("李老师", user.get("user_nick_name").getAsString());
        assertEquals("李雷", user.get("user_name").getAsString());
        assertEquals("1992-05-08", user.get("user_birth").getAsString());
        // Choosing the woman option is stored as sex 1.
        assertEquals(1, user.get("user_sex").getAsInt());
        assertEquals("李老师", UserSession.from(RuntimeEnvironment.getApplication()).getNickName());
        // Moves the clock 600 ms forward; the activity finishes only after a delay following the
        // success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void requiredFieldsAndATakenPhoneAreRefused() throws Exception {
        // A second user takes this number, so it can later be tried as an already-used phone.
        StandInServer.logIn("13800000233", "小吴");
        String phone = "13800000232";
        String userId = StandInServer.logIn(phone, "小周");
        EditUserInfoActivity activity = openFromMine(phone);

        // The nickname and phone come prefilled from login, so the first missing field reported is
        // the real name.
        save(activity);
        assertEquals("请输入真实姓名", toast());
        type(activity, R.id.user_name_edit, "周明");
        save(activity);
        assertEquals("请选择出生日期", toast());
        pickBirth(activity, 1985, 11, 30);
        save(activity);
        assertEquals("请输入工作单位", toast());
        type(activity, R.id.work_name_edit, "物理所");
        type(activity, R.id.nick_name_edit, "");
        save(activity);
        assertEquals("请输入昵称", toast());
        type(activity, R.id.nick_name_edit, "小周");
        type(activity, R.id.phone_edit, "");
        save(activity);
        assertEquals("请输入手机号", toast());

        type(activity, R.id.phone_edit, "13800000233");
        save(activity);
        // The server refuses a phone that another user holds, and the stored phone stays
        // unchanged.
        StandInServer.waitFor(() -> "该手机号已被使用".equals(toast()));
        assertEquals(phone, serverUser(userId).get("user_phone").getAsString());
        assertFalse(activity.isFinishing());
    }
}
