/*
 * Checks that MeetingsActivity's pull-to-refresh header closes when the meeting list cannot load.
 * For this class only, the cynolor.api property is pointed at port 1 on the local host, where the
 * request cannot succeed, and the earlier value is restored afterwards.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.view.View;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The academic meetings with no server to reach (a class of its own: the application reads the server address when it is created). */
@RunWith(RobolectricTestRunner.class)
public class MeetingsWithoutNetworkTest {

    /**
     * The value cynolor.api had before this class ran, or null if it was unset.
     */
    private static String api;

    @BeforeClass
    public static void noServer() {
        api = System.getProperty("cynolor.api");
        System.setProperty("cynolor.api", "http://127.0.0.1:1/");
    }

    @AfterClass
    public static void server() {
        // Only a previous value is put back.
        if (api != null) {
            System.setProperty("cynolor.api", api);
        }
    }

    @Test
    public void aPullToRefreshEndsWhenTheListCannotLoad() {
        MeetingsActivity activity = Robolectric.buildActivity(MeetingsActivity.class).setup().get();
        LRecyclerView list = activity.findViewById(R.id.recyclerView);
        // Starts a refresh by code, as a pull would.
        list.refresh();
        StandInServer.waitFor(() -> list.getChildCount() > 0);
        // The test treats the list's first child as the refresh header; a height of 0 means it has
        // closed.
        View header = list.getChildAt(0);
        StandInServer.waitFor(() -> header.getLayoutParams().height == 0);
    }
}
