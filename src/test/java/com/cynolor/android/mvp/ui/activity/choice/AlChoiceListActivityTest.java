/*
 * Exercises AlChoiceListActivity's keyword search. search fills the keyword box and clicks the
 * search button; results arrive asynchronously, so every check waits on row titles read through
 * Rows. The first test logs in first, so tapping a result opens PeriodicalActivity carrying the
 * journal id. The second test does not log in, and covers three cases: the local blank-input
 * check, the server's rejection of punctuation-only input, and the login redirect when opening a
 * journal.
 */
package com.cynolor.android.mvp.ui.activity.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** AI journal recommendation from a title or keywords. */
@RunWith(RobolectricTestRunner.class)
public class AlChoiceListActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Setting the text alone does not search; the click on search_tv triggers the request, so both
     * steps are needed.
     */
    private static void search(AlChoiceListActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.keyword_edit)).setText(keyword);
        activity.findViewById(R.id.search_tv).performClick();
    }

    @Test
    public void recommendsJournalsForKeywordsAndOpensOne() throws Exception {
        StandInServer.logIn("13822220018", "选刊的人");
        AlChoiceListActivity choice = Robolectric.buildActivity(AlChoiceListActivity.class, new Intent()).setup().get();
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        search(choice, "cell biology");
        StandInServer.waitFor(() -> !Rows.texts(list, R.id.item_title_tv).isEmpty());
        assertEquals("Cell", Rows.texts(list, R.id.item_title_tv).get(0));
        // item_count_tv carries the journal's figure for the same row as the title, "38.637" for
        // Cell.
        assertEquals("38.637", Rows.texts(list, R.id.item_count_tv).get(0));

        Rows.tap(list, R.id.item_title_tv, "Cell");
        Intent periodical = shadowOf(choice).getNextStartedActivity();
        assertEquals(PeriodicalActivity.class.getName(), periodical.getComponent().getClassName());
        // Cell is passed under the "id" extra as "2", the same id the collection tests use when
        // collecting this journal.
        assertEquals("2", periodical.getStringExtra("id"));
    }

    @Test
    public void keywordsAreChecked() {
        AlChoiceListActivity choice = Robolectric.buildActivity(AlChoiceListActivity.class, new Intent()).setup().get();
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        // Whitespace-only input is refused on the device, so the toast is checked immediately with
        // no wait.
        search(choice, "   ");
        assertEquals("请输入标题或关键词", ShadowToast.getTextOfLatestToast());
        assertTrue(Rows.texts(list, R.id.item_title_tv).isEmpty());

        // 只有标点：服务器拒绝，显示它的提示
        ShadowToast.reset();
        // The preceding reset clears the latest toast, so the wait below can pass only on the
        // toast from the server's reply; otherwise the earlier toast with the same text would
        // satisfy it at once.
        search(choice, "，；");
        StandInServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入标题或关键词", ShadowToast.getTextOfLatestToast());
        assertTrue(Rows.texts(list, R.id.item_title_tv).isEmpty());

        // 未登录：推荐可看，打开期刊要登录
        search(choice, "multidisciplinary");
        StandInServer.waitFor(() -> !Rows.texts(list, R.id.item_title_tv).isEmpty());
        // Whatever row comes first is tapped, so this check does not depend on the result order
        // for "multidisciplinary".
        Rows.tap(list, R.id.item_title_tv, Rows.texts(list, R.id.item_title_tv).get(0));
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
    }
}
