/*
 * Tests ResourceListActivity against StandInServer. The list loads on start, and typing into
 * search_edit narrows its rows. Tapping a row starts ResourceDetailActivity with the row's
 * resourceId when logged in, or LoginByCodeActivity when not. The Rows helper reads and taps
 * RecyclerView rows by the text in a given view id.
 */
package com.cynolor.android.mvp.ui.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resource list (手册), searched as the user types, and its items. */
@RunWith(RobolectricTestRunner.class)
public class ResourceListActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void typingSearchesTheResourcesAndAnItemOpensItsDetail() throws Exception {
        StandInServer.logIn("13855550821", "资源甲");
        ResourceListActivity activity = Robolectric.buildActivity(ResourceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // containsAll instead of equals because the unfiltered list may hold other resources as
        // well, such as the SPSS item the other test taps.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).containsAll(Arrays.asList("Western Blot 实验手册", "PCR 引物设计指南")));

        ((EditText) activity.findViewById(R.id.search_edit)).setText("PCR");
        // Setting the text alone starts the search; the wait ends only when exactly one matching
        // row remains.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(Collections.singletonList("PCR 引物设计指南")));
        // item_num_tv shows the same size string, 1.1M, that the detail screen shows in
        // file_count_tv.
        assertEquals("1.1M", ((TextView) Rows.row(list, R.id.item_title_tv, "PCR 引物设计指南")
                .findViewById(R.id.item_num_tv)).getText().toString());

        Rows.tap(list, R.id.item_title_tv, "PCR 引物设计指南");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id passed on is 602, the same id the detail tests open for this title.
        assertEquals("602", detail.getStringExtra("resourceId"));
    }

    @Test
    public void openingAResourceAsksForLoginWhenLoggedOut() {
        // No logIn here; the list still loads, but opening an item leads to login.
        ResourceListActivity activity = Robolectric.buildActivity(ResourceListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).contains("SPSS 统计分析入门"));
        Rows.tap(list, R.id.item_title_tv, "SPSS 统计分析入门");
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
