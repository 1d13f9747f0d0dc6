package com.cynolor.android.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.fragment.home.HomeFragment;
import com.cynolor.android.mvp.ui.fragment.home.MineFragment;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 1 and the start: the policy on first launch, then the three home tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static Dialog policyDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.confirm_tv) != null) {
                return dialog;
            }
        }
        return null;
    }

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
        Dialog dialog = policyDialog();
        assertNotNull(dialog);
        assertNull(shown(first, HomeFragment.class));

        dialog.findViewById(R.id.confirm_tv).performClick();
        StandInServer.waitFor(() -> shown(first, HomeFragment.class) != null);

        first.findViewById(R.id.tab_social).performClick();
        StandInServer.waitFor(() -> shown(first, SocialFragment.class) != null);
        first.findViewById(R.id.tab_mine).performClick();
        StandInServer.waitFor(() -> shown(first, MineFragment.class) != null);
        assertNull(shown(first, HomeFragment.class));
        first.finish();

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(policyDialog());
        StandInServer.waitFor(() -> shown(second, HomeFragment.class) != null);
    }

    @Test
    public void decliningThePolicyLeavesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        policyDialog().findViewById(R.id.cancel_tv).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(activity.getSupportFragmentManager().getFragments().size() > 0);
    }
}
