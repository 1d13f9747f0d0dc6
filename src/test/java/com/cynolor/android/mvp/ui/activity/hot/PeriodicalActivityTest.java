/*
 * Tests PeriodicalActivity opened with an "id" extra. It checks the fields, flags and
 * impact-factor chart loaded for journal 2, the home and submission links, and the papers tab
 * reached through its fragment. Collecting is checked with collectType 2, both by the icon's
 * drawable resource and by myCollection/checkStatus, including that a reopened screen reads the
 * state back. Each test that needs a user logs in with its own account.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalPaperFragment;
import com.github.mikephil.charting.charts.LineChart;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A periodical's information, impact-factor chart and papers, and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicalActivityTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** As the periodical lists start it. */
    static PeriodicalActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeriodicalActivity.class).putExtra("id", id);
        // Returns as soon as setup() finishes; callers wait for detail_title_tv before reading
        // loaded data.
        return Robolectric.buildActivity(PeriodicalActivity.class, intent).setup().get();
    }

    static String text(PeriodicalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int icon(PeriodicalActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.collect_icon)).getDrawable()).getCreatedFromResId();
    }

    private static boolean collectedOnServer(String userId, String id) throws Exception {
        return StandInServer.post("myCollection/checkStatus",
                "{\"userId\":\"" + userId + "\",\"itermId\":\"" + id + "\",\"collectType\":2}").get("data").getAsBoolean();
    }

    @Test
    public void showsTheInformationTheChartAndThePapers() throws Exception {
        StandInServer.logIn("13822220002", "读期刊的人");
        // Journal "2" is the one whose title is expected to read Cell.
        PeriodicalActivity activity = open("2");
        StandInServer.waitFor(() -> text(activity, R.id.detail_title_tv).equals("Cell"));
        assertEquals("CELL", text(activity, R.id.abbreviation_value_tv));
        assertEquals("38.637", text(activity, R.id.factor_latest_value_tv));
        assertEquals("细胞生物学", text(activity, R.id.class_two_value_tv));
        assertEquals("无", text(activity, R.id.switch_button));
        // top_tv must show and review_tv must stay hidden for this journal.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_tv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.review_tv).getVisibility());

        LineChart chart = activity.findViewById(R.id.lineChart);
        StandInServer.waitFor(() -> chart.getXAxis().getValueFormatter() != null);
        assertEquals("2015年", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        // Index 0 and index 4 carry the first and last year labels, 2015 and 2019.
        assertEquals("2019年", chart.getXAxis().getValueFormatter().getFormattedValue(4));
        // Index 5 lies past the data, so the formatter returns null.
        assertNull(chart.getXAxis().getValueFormatter().getFormattedValue(5));

        // 期刊主页有链接，投稿链接为空时不打开
        activity.findViewById(R.id.periodical_home_layout).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), home.getComponent().getClassName());
        // The home link is passed to WebSiteActivity under h5_link.
        assertEquals("https://www.cell.com/cell/home", home.getStringExtra("h5_link"));
        activity.findViewById(R.id.tougao_link_layout).performClick();
        // With an empty submission link the click starts nothing, so the queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.pager_tv).performClick();
        // The papers fragment must exist once pager_tv has been clicked.
        RecyclerView papers = paperList(activity);
        StandInServer.waitFor(() -> Rows.texts(papers, R.id.item_title_tv)
                .equals(Collections.singletonList("Single-cell atlas of the mouse brain")));
        Rows.tap(papers, R.id.item_title_tv, "Single-cell atlas of the mouse brain");
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // A paper row opens PaperDetailActivity with the paper's id.
        assertEquals("102", paper.getStringExtra("paperId"));
    }

    private static RecyclerView paperList(PeriodicalActivity activity) {
        // Finds the papers list through its fragment, the same way the hot research test finds tab
        // lists.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PeriodicalPaperFragment) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no papers tab");
    }

    @Test
    public void collectsAndUncollectsThePeriodical() throws Exception {
        String userId = StandInServer.logIn("13822220003", "收藏期刊的人");
        PeriodicalActivity activity = open("3");
        StandInServer.waitFor(() -> text(activity, R.id.detail_title_tv).equals("Scientific Reports"));
        // Journal 3 starts uncollected for this user.
        assertEquals(R.drawable.social_collect, icon(activity));

        activity.findViewById(R.id.collect_layout).performClick();
        StandInServer.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.social_collect_select, icon(activity));
        // The server must record the collection, not just the icon.
        assertTrue(collectedOnServer(userId, "3"));

        // 再次打开：收藏状态从服务器读回
        PeriodicalActivity again = open("3");
        // A new activity for the same journal must show the collected icon it reads back from the
        // server.
        StandInServer.waitFor(() -> icon(again) == R.drawable.social_collect_select);
        again.findViewById(R.id.collect_layout).performClick();
        StandInServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.social_collect, icon(again));
        // Uncollecting must clear the server's record too.
        assertFalse(collectedOnServer(userId, "3"));
    }

    @Test
    public void collectingNeedsLogin() {
        // No one logs in here, and the click comes without waiting for the page to load.
        PeriodicalActivity activity = open("1");
        activity.findViewById(R.id.collect_layout).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
