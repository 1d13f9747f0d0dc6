/*
 * Tests login by SMS code on LoginByCodeActivity, opened either from MainActivity's Mine tab or
 * built directly. askCode types a phone, taps get-code and reads the code the server issued
 * through ApiServer.lastCode. logInWith types that code, taps login, waits for UserSession to
 * report a login and then moves the clock past the delayed finish. A new user is sent on to
 * AddUserInfoActivity, a user who already has a nickname is not, and empty or wrong input leaves
 * the session logged out.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.server.ApiServer;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS code, reached from Mine's login button; a first login goes on to the nickname screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginByCodeActivityTest {

    /**
     * Kept from the class setup so tests can read the last code sent to a phone.
     */
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static UserSession session() {
        return UserSession.from(RuntimeEnvironment.getApplication());
    }

    private static void click(LoginByCodeActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the phone and asks for a code; returns the code the server sent. */
    private static String askCode(LoginByCodeActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.phone_edit)).setText(phone);
        click(activity, R.id.get_code_btn);
        // Waits until the code has been issued and the button shows its countdown label, so the
        // request has finished on both the server and the screen.
        StandInServer.waitFor(() -> server.lastCode(phone) != null
                && ((TextView) activity.findViewById(R.id.get_code_btn)).getText().toString().startsWith("已发送("));
        return server.lastCode(phone);
    }

    private static void logInWith(LoginByCodeActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.vcode_edit)).setText(code);
        click(activity, R.id.login_btn);
        StandInServer.waitFor(() -> session().isLogin());
        // Moves the main clock 1.1 s forward so the delayed finish and the next-screen launch run
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void newUserLogsInFromMineAndIsAskedForANickname() throws Exception {
        String phone = "13800000201";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        StandInServer.waitFor(() -> main.findViewById(R.id.btn_login) != null && main.findViewById(R.id.btn_login).isShown());
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginByCodeActivity.class.getName(), open.getComponent().getClassName());

        LoginByCodeActivity activity = Robolectric.buildActivity(LoginByCodeActivity.class, open).setup().get();
        String code = askCode(activity, phone);
        assertEquals("验证码已发送到\n手机号" + phone, toast());
        assertFalse(session().isLogin());

        logInWith(activity, code);
        // The user record is looked up by phone here; its user_id differs from the phone, as the
        // assertions below check.
        String userId = StandInServer.post("user/getUserInfo", "{\"userId\":\"" + phone + "\"}")
                .getAsJsonObject("data").get("user_id").getAsString();
        assertEquals(userId, session().getUserId());
        // The session keeps the server's user id, not the phone number.
        assertNotEquals(phone, userId);
        assertEquals("登陆成功", toast());
        assertTrue(activity.isFinishing());
        assertEquals(AddUserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningUserWithANicknameIsNotAskedAgain() throws Exception {
        String phone = "13800000202";
        String userId = StandInServer.logIn(phone, "老周");
        // logIn followed by logout starts the screen logged out while the server keeps the
        // nickname.
        session().logout();

        LoginByCodeActivity activity = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        logInWith(activity, askCode(activity, phone));
        assertEquals(userId, session().getUserId());
        assertEquals("老周", session().getNickName());
        assertTrue(activity.isFinishing());
        // With a nickname already set, no further screen is started after login.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyOrWrongInputDoesNotLogIn() {
        String phone = "13800000203";
        LoginByCodeActivity activity = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        // Validation runs phone first, then code, both before any request is made.
        click(activity, R.id.login_btn);
        assertEquals("手机号不能为空", toast());

        ((EditText) activity.findViewById(R.id.phone_edit)).setText(phone);
        click(activity, R.id.login_btn);
        assertEquals("验证码不能为空", toast());

        String code = askCode(activity, phone);
        ((EditText) activity.findViewById(R.id.vcode_edit)).setText("000000".equals(code) ? "111111" : "000000");
        click(activity, R.id.login_btn);
        StandInServer.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(session().isLogin());
        assertFalse(activity.isFinishing());
    }
}
