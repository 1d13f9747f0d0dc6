/*
 * Drives AddUserInfoActivity under Robolectric against the server that StandInServer.start brings
 * up once for the class. Each test types a nickname and password and taps save. The first test
 * checks the toast, the nickname held in UserSession, the nickname stored on the server, and that
 * the phone with the new password then logs in through login/app_register to the same user id. The
 * second test checks that each empty field is refused with its own toast and nothing is stored.
 * The tests use different phone numbers, so they do not share users.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.prefs.UserSession;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** After the first login (no nickname yet) the user sets a nickname and a login password. */
@RunWith(RobolectricTestRunner.class)
public class AddUserInfoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Returns null instead of throwing when no toast has been shown, so a failing assertEquals
        // reports a plain mismatch.
        return text == null ? null : text.toString();
    }

    private static void save(AddUserInfoActivity activity, String nickName, String password) {
        ((EditText) activity.findViewById(R.id.nick_name_edit)).setText(nickName);
        ((EditText) activity.findViewById(R.id.pass_edit)).setText(password);
        activity.findViewById(R.id.save_btn).performClick();
        // Runs the click's queued main-thread work so local validation toasts exist when this
        // returns; a server reply may still need StandInServer.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject serverUser(String userId) throws Exception {
        // Reads the user record back from the server, so assertions see what was stored rather
        // than what the screen shows.
        return StandInServer.post("user/getUserInfo", "{\"userId\":\"" + userId + "\"}").getAsJsonObject("data");
    }

    @Test
    public void savesNicknameAndPasswordOnTheServer() throws Exception {
        String phone = "13800000221";
        // An empty nickname leaves the user in the first-login state this screen handles.
        String userId = StandInServer.logIn(phone, "");
        // LoginByCodeActivity starts it without extras
        AddUserInfoActivity activity = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        save(activity, "小赵", "pass221");
        // The activity finishing marks the end of the save round trip; the toast and stored values
        // are checked only after it.
        StandInServer.waitFor(activity::isFinishing);

        assertEquals("保存成功", toast());
        assertEquals("小赵", UserSession.from(RuntimeEnvironment.getApplication()).getNickName());
        assertEquals("小赵", serverUser(userId).get("user_nick_name").getAsString());
        // Logging in with the phone and the new password proves the password was stored; the
        // returned data is the user id.
        JsonObject login = StandInServer.post("login/app_register",
                "{\"userName\":\"" + phone + "\",\"password\":\"pass221\"}");
        assertEquals(userId, login.get("data").getAsString());
    }

    @Test
    public void nicknameAndPasswordAreBothRequired() throws Exception {
        String userId = StandInServer.logIn("13800000222", "");
        AddUserInfoActivity activity = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();

        // The invalid saves are checked in order: a missing nickname first, then a missing
        // password with the nickname filled in.
        save(activity, "", "pass222");
        assertEquals("请输入昵称", toast());
        save(activity, "小钱", "");
        assertEquals("请设置登录密码", toast());

        assertFalse(activity.isFinishing());
        // The server still holds an empty nickname, so neither refused save was sent.
        assertTrue(serverUser(userId).get("user_nick_name").getAsString().isEmpty());
    }
}
