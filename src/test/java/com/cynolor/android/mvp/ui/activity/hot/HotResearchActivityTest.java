/*
 * Exercises HotResearchActivity's three tabs, each a fragment with its own list, through one
 * shared search field. Helpers find a tab's fragment by class in the support fragment manager,
 * then its recyclerView, then the item_title_tv texts of its rows. Assertions compare those titles
 * with what each keyword is expected to find, and tapping a row is checked through the intent it
 * starts. A logged-in user reaches the periodical, paper or article screen with its ids; in the
 * test that logs no one in, each tab leads to LoginByCodeActivity instead.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.system.ArticleDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.hot.NewsListFragment;
import com.cynolor.android.mvp.ui.fragment.hot.PaperListFragment;
import com.cynolor.android.mvp.ui.fragment.hot.PeriodicalListFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Hot research, its periodical, paper and news tabs, searched by keyword. */
@RunWith(RobolectricTestRunner.class)
public class HotResearchActivityTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Returns the view of the first attached fragment of the given class, and fails with the class
     * name if that tab has not been created yet.
     */
    private static View tab(HotResearchActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Each tab fragment's layout holds its list under the same recyclerView id.
     */
    private static RecyclerView list(HotResearchActivity activity, Class<? extends Fragment> type) {
        return tab(activity, type).findViewById(R.id.recyclerView);
    }

    /**
     * The title texts of the tab's rows, compared below with equals for exact results or with
     * contains/containsAll for unfiltered lists.
     */
    private static List<String> titles(HotResearchActivity activity, Class<? extends Fragment> type) {
        return Rows.texts(list(activity, type), R.id.item_title_tv);
    }

    @Test
    public void searchesTheThreeTabsAndOpensWhatIsFound() throws Exception {
        StandInServer.logIn("13822220001", "热点研究者");
        HotResearchActivity activity = Robolectric.buildActivity(HotResearchActivity.class, new Intent()).setup().get();
        // With no keyword the periodical tab must list at least these three journals.
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).containsAll(Arrays.asList("Nature", "Cell", "Scientific Reports")));

        EditText search = activity.findViewById(R.id.search_edit);
        // Setting the text alone starts the search; no button is pressed.
        search.setText("Cell");
        // equals with a one-item list proves the filter removed every other journal.
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).equals(Collections.singletonList("Cell")));
        Rows.tap(list(activity, PeriodicalListFragment.class), R.id.item_title_tv, "Cell");
        Intent periodical = shadowOf(activity).getNextStartedActivity();
        assertEquals(PeriodicalActivity.class.getName(), periodical.getComponent().getClassName());
        // The journal is passed on by its id, "2" for this one.
        assertEquals("2", periodical.getStringExtra("id"));

        search.setText("CRISPR");
        // A keyword that matches no periodical must leave an empty list with empty_view shown.
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).isEmpty());
        assertEquals(View.VISIBLE, tab(activity, PeriodicalListFragment.class).findViewById(R.id.empty_view).getVisibility());

        // The paper tab is searched with the keyword already in the field, "CRISPR".
        activity.findViewById(R.id.pager_tv).performClick();
        StandInServer.waitFor(() -> titles(activity, PaperListFragment.class)
                .equals(Collections.singletonList("CRISPR-based gene editing of human stem cells")));
        Rows.tap(list(activity, PaperListFragment.class), R.id.item_title_tv, "CRISPR-based gene editing of human stem cells");
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        // The paper detail is started with paperId "101" for this paper.
        assertEquals("101", paper.getStringExtra("paperId"));

        // The news tab also uses the current keyword.
        activity.findViewById(R.id.news_tv).performClick();
        StandInServer.waitFor(() -> titles(activity, NewsListFragment.class)
                .equals(Collections.singletonList("CRISPR gene editing enters clinical trials")));
        // 清除关键词：列出全部新闻
        activity.findViewById(R.id.search_deleted_icon).performClick();
        // Clearing the field must leave it empty, and the wait that follows shows the news tab
        // listing again without a keyword.
        assertEquals("", search.getText().toString());
        StandInServer.waitFor(() -> titles(activity, NewsListFragment.class).contains("新型石墨烯膜实现高效净水"));
        Rows.tap(list(activity, NewsListFragment.class), R.id.item_title_tv, "新型石墨烯膜实现高效净水");
        // The article screen receives title, url and desc from the news row.
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("新型石墨烯膜实现高效净水", article.getStringExtra("title"));
        assertTrue(article.getStringExtra("url").startsWith("http"));
        assertEquals("氧化石墨烯膜可高效去除水中重金属离子。", article.getStringExtra("desc"));
    }

    @Test
    public void afterARecreationAKeywordSearchesTheShownTabAndErasingItListsAllAgain() {
        // recreate() destroys and rebuilds the activity, so the search wiring is checked on the
        // new instance.
        HotResearchActivity activity = Robolectric.buildActivity(HotResearchActivity.class, new Intent()).setup().recreate().get();
        EditText search = activity.findViewById(R.id.search_edit);
        search.setText("Cell");
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).equals(Collections.singletonList("Cell")));
        // 用退格删掉关键词，不点清除图标
        search.getText().clear();
        // Emptying the Editable directly, without the clear icon, must bring back the full list.
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).containsAll(Arrays.asList("Nature", "Cell", "Scientific Reports")));
    }

    @Test
    public void openingAFindingNeedsLogin() {
        // No one logs in during this test.
        HotResearchActivity activity = Robolectric.buildActivity(HotResearchActivity.class, new Intent()).setup().get();
        StandInServer.waitFor(() -> titles(activity, PeriodicalListFragment.class).contains("Nature"));
        Rows.tap(list(activity, PeriodicalListFragment.class), R.id.item_title_tv, "Nature");
        // A periodical row opens the login screen instead of the periodical.
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.pager_tv).performClick();
        StandInServer.waitFor(() -> titles(activity, PaperListFragment.class).contains("Single-cell atlas of the mouse brain"));
        Rows.tap(list(activity, PaperListFragment.class), R.id.item_title_tv, "Single-cell atlas of the mouse brain");
        // The paper tab behaves the same way.
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.news_tv).performClick();
        StandInServer.waitFor(() -> titles(activity, NewsListFragment.class).contains("新型石墨烯膜实现高效净水"));
        Rows.tap(list(activity, NewsListFragment.class), R.id.item_title_tv, "新型石墨烯膜实现高效净水");
        // So does the news tab.
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
