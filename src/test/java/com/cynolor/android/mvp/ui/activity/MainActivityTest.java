/*
 * Checks MainActivity's first-launch policy dialog and its three tabs against StandInServer.
 * allowPermissions is also called from other tests: it reads Robolectric's record of the last
 * permission request, grants those permissions to the application, and then delivers a granted
 * result to the activity as the system dialog would. shown returns the visible fragment of a given
 * type, and the tests wait on it because pages appear only after asynchronous work. The first test
 * also relies on the policy choice persisting between two activity builds within the same test.
 */
package com.cynolor.android.mvp.ui.activity;

import static com.cynolor.android.mvp.ui.fragment.home.HomeFragmentTest.dialogWithButton;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.fragment.home.HomeFragment;
import com.cynolor.android.mvp.ui.fragment.home.MineFragment;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The start: the policy on first launch, then the three home tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The user allows what the activity asked for last in the system's permission dialog. */
    public static void allowPermissions(Activity activity) {
        // Call this only after the activity has asked for permissions, because the grant and the
        // callback both reuse this request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permissions are granted at application level first, so checks made inside
        // onRequestPermissionsResult already see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // There is one result per requested permission, all PERMISSION_GRANTED; a single storage
        // request, for example, yields {0}.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * A fragment that is added but not visible does not count, which is how the tests tell which
     * tab is on top. The method returns null when none matches.
     */
    private static Fragment shown(MainActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void acceptingThePolicyShowsHomeAndIsRemembered() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialogWithButton("同意");
        assertNotNull(dialog);
        // Before the policy is accepted, no home page is shown.
        assertNull(shown(first, HomeFragment.class));

        dialog.findViewById(R.id.confirm_tv).performClick();
        // 首次启动请求存储权限；用户允许后，首页的版本检查提示更新
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadowOf(first).getLastRequestedPermission().requestedPermissions);
        allowPermissions(first);
        // Home loading and the later version check run asynchronously, so each step waits on its
        // condition instead of asserting at once.
        StandInServer.waitFor(() -> shown(first, HomeFragment.class) != null);
        StandInServer.waitFor(() -> dialogWithButton("立即更新") != null);
        // Declining the update with cancel_tv clears the prompt before the tabs are used.
        dialogWithButton("立即更新").findViewById(R.id.cancel_tv).performClick();

        first.findViewById(R.id.tab_social).performClick();
        StandInServer.waitFor(() -> shown(first, SocialFragment.class) != null);
        first.findViewById(R.id.tab_mine).performClick();
        StandInServer.waitFor(() -> shown(first, MineFragment.class) != null);
        // Once Mine is shown, Home is no longer visible, so the tabs swap pages rather than
        // showing several at once.
        assertNull(shown(first, HomeFragment.class));
        first.finish();

        // The second launch shows no policy dialog and reaches home without allowPermissions,
        // which proves the acceptance was stored across activity instances.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(dialogWithButton("同意"));
        StandInServer.waitFor(() -> shown(second, HomeFragment.class) != null);
    }

    @Test
    public void decliningThePolicyLeavesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancelling the policy finishes the activity before any fragment is added.
        dialogWithButton("同意").findViewById(R.id.cancel_tv).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSupportFragmentManager().getFragments().size() > 0);
    }
}
