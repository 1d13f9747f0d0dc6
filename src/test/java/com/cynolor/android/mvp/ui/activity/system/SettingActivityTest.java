/*
 * Reaches SettingActivity the way a user does: build MainActivity, confirm the dialog it shows at
 * launch, open the Mine tab, then tap the gear. follow clicks a view, checks the class of the
 * Intent that click started and builds that activity from the same Intent, so extras flow through
 * unchanged. The tests cover contact-us validation and submit, the about screen's version text,
 * and logout clearing UserSession with Mine switching to its logged-out layout.
 */
package com.cynolor.android.mvp.ui.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.prefs.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, reached from Mine's gear: contact us, about us, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        // Null is kept when no toast has been shown, so assertEquals reports a missing toast
        // rather than throwing.
        return text == null ? null : text.toString();
    }

    private static ActivityController<MainActivity> openMine() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The dialog MainActivity shows at launch is confirmed before the tabs are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        // setting_icon may not be in the hierarchy until the Mine page attaches, so the null check
        // comes before isShown.
        StandInServer.waitFor(() -> main.findViewById(R.id.setting_icon) != null
                && main.findViewById(R.id.setting_icon).isShown());
        return controller;
    }

    /** Clicks the view and returns the activity it started, built from that Intent. */
    private static <T extends android.app.Activity> T follow(android.app.Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Queued click work is run so the started activity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(from).getNextStartedActivity();
        // The class is checked before building, so a wrong target fails here instead of at a later
        // cast.
        assertEquals(type.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(type, open).setup().get();
    }

    private static SettingActivity openSetting(MainActivity main) {
        return follow(main, R.id.setting_icon, SettingActivity.class);
    }

    @Test
    public void contactUsSendsTheMessage() throws Exception {
        StandInServer.logIn("13800000251", "小卫");
        ContactUsActivity contact = follow(openSetting(openMine().get()), R.id.contact_us_layout, ContactUsActivity.class);

        contact.findViewById(R.id.save_btn).performClick();
        assertEquals("请输入留言内容", toast());
        // An empty message only toasts; the screen stays open and nothing is sent.
        assertFalse(contact.isFinishing());

        ((EditText) contact.findViewById(R.id.contact_content_edit)).setText("希望增加夜间模式（小卫）");
        ((EditText) contact.findViewById(R.id.phone_edit)).setText("13800000251");
        contact.findViewById(R.id.save_btn).performClick();
        // The screen finishes after the server accepts the message; the success toast is read
        // after that.
        StandInServer.waitFor(contact::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AboutUsActivity about = follow(openSetting(openMine().get()), R.id.setting_about_layout, AboutUsActivity.class);
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndMineShowsLoggedOut() throws Exception {
        StandInServer.logIn("13800000252", "小蒋");
        ActivityController<MainActivity> mine = openMine();
        SettingActivity setting = openSetting(mine.get());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.loginout_btn).getVisibility());

        // Main is paused and stopped as it would be under Settings, so restart and resume later
        // run the path where Mine reloads its login state.
        mine.pause().stop();
        setting.findViewById(R.id.loginout_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        // Logout both finishes Settings and clears the stored session.
        assertFalse(UserSession.from(RuntimeEnvironment.getApplication()).isLogin());

        mine.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, mine.get().findViewById(R.id.unlogin_llay).getVisibility());
        assertEquals(View.GONE, mine.get().findViewById(R.id.login_llay).getVisibility());
        SettingActivity again = openSetting(mine.get());
        // Once logged out, Settings hides the logout button.
        assertEquals(View.GONE, again.findViewById(R.id.loginout_btn).getVisibility());
    }
}
