/*
 * Tests LoginByPassActivity, opened from the code screen's password link or built directly.
 * userWithPassword sets up a server user with a nickname and a password through
 * login/app_fill_user_info, then logs the session out, so each test starts logged out with
 * credentials to try. tryLogIn types both fields, taps login and runs the queued main-thread work.
 * The success path waits for the session and the delayed finish, and the failure path checks each
 * refusal toast.
 */
package com.cynolor.android.mvp.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.prefs.UserSession;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in by password, reached from the login screen's 密码登录 link. */
@RunWith(RobolectricTestRunner.class)
public class LoginByPassActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static UserSession session() {
        return UserSession.from(RuntimeEnvironment.getApplication());
    }

    private static void tryLogIn(LoginByPassActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.phone_edit)).setText(phone);
        ((EditText) activity.findViewById(R.id.pass_edit)).setText(password);
        activity.findViewById(R.id.login_btn).performClick();
        // Running the queued work makes local validation toasts appear at once; a server reply
        // still needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user who set a password after the first login, logged out again. */
    private static String userWithPassword(String phone, String nickName, String password) throws Exception {
        String userId = StandInServer.logIn(phone, nickName);
        StandInServer.post("login/app_fill_user_info",
                "{\"userId\":\"" + userId + "\",\"userPassWord\":\"" + password + "\"}");
        // logIn leaves the session logged in, so logging out lets the login screens be tested from
        // a logged-out start.
        session().logout();
        return userId;
    }

    @Test
    public void logsInWithPhoneAndPasswordFromTheCodeScreen() throws Exception {
        String phone = "13800000211";
        String userId = userWithPassword(phone, "小钱", "pass211");

        LoginByCodeActivity codeScreen = Robolectric.buildActivity(LoginByCodeActivity.class).setup().get();
        codeScreen.findViewById(R.id.login_by_pass_tv).performClick();
        Intent open = shadowOf(codeScreen).getNextStartedActivity();
        assertEquals(LoginByPassActivity.class.getName(), open.getComponent().getClassName());
        // The code screen closes itself as it opens the password screen.
        assertTrue(codeScreen.isFinishing());

        LoginByPassActivity activity = Robolectric.buildActivity(LoginByPassActivity.class, open).setup().get();
        tryLogIn(activity, phone, "pass211");
        StandInServer.waitFor(() -> session().isLogin());
        assertEquals("登陆成功", toast());
        assertEquals(userId, session().getUserId());
        // The session's nickname comes from the server record set up in userWithPassword.
        assertEquals("小钱", session().getNickName());
        // Moves the clock 1.1 s forward, past the delay before the activity finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFieldsOrAWrongPasswordDoNotLogIn() throws Exception {
        userWithPassword("13800000212", "小孙", "pass212");
        LoginByPassActivity activity = Robolectric.buildActivity(LoginByPassActivity.class).setup().get();

        tryLogIn(activity, "", "pass212");
        assertEquals("手机号不能为空", toast());
        tryLogIn(activity, "13800000212", "");
        assertEquals("密码不能为空", toast());
        tryLogIn(activity, "13800000212", "wrong");
        // A wrong password is checked by the server, so its refusal toast arrives later and is
        // waited for.
        StandInServer.waitFor(() -> "密码错误".equals(toast()));

        assertFalse(session().isLogin());
        assertFalse(activity.isFinishing());
    }
}
