/*
 * Checks that the recommended-paper list shows the same titles, in the same order, as the first
 * page the server returns from recommand/getList. It also checks that the first row shows that
 * paper's journal abbreviation. A tapped title opens the login screen while logged out, and after
 * logging in it opens the paper's detail screen with the paper's id as "paperId". Rows reads and
 * taps the rows as they are laid out.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommended papers, opened from the home page. */
@RunWith(RobolectricTestRunner.class)
public class RecommandPaperListActivityTest {

    /**
     * The StandInServer is started once, before any test of the class, because every check reads
     * its data from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theListShowsTheRecommendedPapersAndOpensOneAfterLogin() throws Exception {
        // Page 0 of size 10 is asked for directly, so the expected order comes from the server and
        // not from the screen.
        JsonArray papers = StandInServer.post("recommand/getList", "{\"pageNum\":0,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("content");
        // Titles are kept in server order, so the later equals check fails on a wrong order as
        // well as on a missing or extra row.
        List<String> titles = new ArrayList<>();
        for (JsonElement paper : papers) {
            titles.add(paper.getAsJsonObject().get("article_title").getAsString());
        }
        RecommandPaperListActivity activity = Robolectric.buildActivity(RecommandPaperListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The rows depend on the server's reply, so the check goes to waitFor instead of being
        // asserted at once; Rows.texts lays the list out 720 by 6000 and reads item_title_tv top
        // to bottom.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(titles));
        JsonObject first = papers.get(0).getAsJsonObject();
        assertEquals(first.get("journal_abbreviation").getAsString(), Rows.texts(list, R.id.item_name_tv).get(0));

        Rows.tap(list, R.id.item_title_tv, titles.get(1));
        // getNextStartedActivity takes the intent off the queue, so the check after logging in
        // sees only the start caused by the second tap.
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        StandInServer.logIn("13811110801", "读文献");
        Rows.tap(list, R.id.item_title_tv, titles.get(1));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Ties the tapped row (index 1) to its data: the extra must equal that paper's server id.
        assertEquals(papers.get(1).getAsJsonObject().get("id").getAsString(), detail.getStringExtra("paperId"));
    }
}
