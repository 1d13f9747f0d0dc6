/*
 * Robolectric tests that drive HomeSearchActivity against StandInServer, which server() starts
 * once per class. Each test optionally logs in, builds the activity, types a keyword into
 * search_input_edit, and then polls with waitFor until the current tab's RecyclerView shows the
 * expected rows. It then checks the Intent the activity started next, or posts to a server
 * endpoint to read back the state a tap changed. list() finds a tab's result list through the
 * fragment manager, and selectTab() switches tabs by position. A tab's list can only be found
 * after that tab has been shown.
 */
package com.cynolor.android.mvp.ui.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.search.AskListFragment;
import com.cynolor.android.mvp.ui.fragment.search.GoodListFragment;
import com.cynolor.android.mvp.ui.fragment.search.NewsListFragment;
import com.cynolor.android.mvp.ui.fragment.search.SearchPaperFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.android.material.tabs.TabLayout;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home search, its four tabs (goods, papers, news, questions) and what their results lead to. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Runs once before any test of the class, so every test can log in, post and poll against the
     * same running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The result list of that tab. */
    private static RecyclerView list(HomeSearchActivity activity, Class<? extends Fragment> tab) {
        // A fragment whose view is still null, because its tab has not been created yet, is
        // skipped, so a list is found only for a tab that has already been shown.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // Fails with the tab's class name, for example "no tab NewsListFragment", instead of
        // returning null to the caller.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * These tests use position 1 for papers, 2 for news and 3 for questions; getTabAt returns null
     * past the last tab, and select() then throws.
     */
    private static void selectTab(HomeSearchActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).select();
    }

    @Test
    public void typingSearchesGoodsThenAddsOneToTheCartAndOpensIt() throws Exception {
        // Logs in before the activity is built; the returned id is used later to read this user's
        // cart back from the server.
        String userId = StandInServer.logIn("13855550801", "搜索甲");
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        // The goods tab is the one shown at start, so its list can be fetched without calling
        // selectTab.
        RecyclerView goods = list(activity, GoodListFragment.class);

        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("Tris");
        // Setting the text alone, with no search action, starts the goods search; the next
        // assertion shows the results are filtered to the keyword.
        StandInServer.waitFor(() -> Rows.texts(goods, R.id.good_name).contains("Tris碱"));
        assertFalse(Rows.texts(goods, R.id.good_name).contains("氯化钠"));

        // The row's cart icon adds the goods; the toast marks the request as done, and the cart
        // read back from the server must then hold commodity 301.
        Rows.row(goods, R.id.good_name, "Tris碱").findViewById(R.id.good_shop_icon).performClick();
        StandInServer.waitFor(() -> "商品正在购物车等你".equals(ShadowToast.getTextOfLatestToast()));
        String cart = StandInServer.post("commodity/getShoppingCart",
                "{\"userId\":\"" + userId + "\",\"size\":10,\"pagenum\":0}").toString();
        assertTrue(cart, cart.contains("\"commodity_id\":\"301\""));

        // Tapping the row itself, rather than its icon, opens the goods detail and passes the id
        // as detailId.
        Rows.tap(goods, R.id.good_name, "Tris碱");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("detailId"));
    }

    @Test
    public void afterARecreationTheTabsNotShownBeforeStillSearch() {
        // recreate() rebuilds the activity and its fragments after setup; the news tab, never
        // shown before that, must still search with the keyword typed afterwards.
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().recreate().get();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("CRISPR");
        selectTab(activity, 2);
        RecyclerView news = list(activity, NewsListFragment.class);
        StandInServer.waitFor(() -> Rows.texts(news, R.id.item_title_tv).equals(Collections.singletonList("CRISPR gene editing enters clinical trials")));
    }

    @Test
    public void switchingTabsSearchesPapersAndNewsAndKeystrokesRefreshTheCurrentTab() throws Exception {
        StandInServer.logIn("13855550801", "搜索甲");
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.search_input_edit);
        input.setText("石墨烯");

        // The paper tab is shown first so that its fragment view exists and its list can be
        // captured while the keyword is still the old one.
        selectTab(activity, 1);
        RecyclerView papers = list(activity, SearchPaperFragment.class);
        selectTab(activity, 2);
        RecyclerView news = list(activity, NewsListFragment.class);
        StandInServer.waitFor(() -> Rows.texts(news, R.id.item_title_tv).equals(Collections.singletonList("新型石墨烯膜实现高效净水")));
        // A new keyword typed while news is the current tab replaces that tab's single result with
        // the one for the new keyword.
        input.setText("CRISPR");
        StandInServer.waitFor(() -> Rows.texts(news, R.id.item_title_tv).equals(Collections.singletonList("CRISPR gene editing enters clinical trials")));
        Rows.tap(news, R.id.item_title_tv, "CRISPR gene editing enters clinical trials");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://news.example.org/202", page.getStringExtra("h5_link"));

        // 回到论文页：按新的关键字重新搜索
        selectTab(activity, 1);
        // The paper list captured earlier now shows results for the newer keyword, so reselecting
        // the tab searches again with what is in the box.
        StandInServer.waitFor(() -> Rows.texts(papers, R.id.item_title_tv).contains("CRISPR-based gene editing of human stem cells"));
        Rows.tap(papers, R.id.item_title_tv, "CRISPR-based gene editing of human stem cells");
        Intent paper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("101", paper.getStringExtra("paperId"));
    }

    @Test
    public void imeSearchRefreshesTheQuestionsWhichCanBeLikedForwardedOnceAndOpened() throws Exception {
        // nanoTime makes the title unique on every run, so a search for it matches only the
        // question posted below.
        String title = "离心机转速怎么选 " + System.nanoTime();
        String authorId = StandInServer.logIn("13855550802", "提问乙");
        // The question is posted as a second user; the "data" field of the reply is its id, which
        // is checked later in the detail extra.
        String questionId = StandInServer.post("questions/sendQuestion", "{\"userId\":\"" + authorId + "\",\"title\":\"" + title
                + "\",\"questionsContent\":\"转速与时间\",\"isHide\":0,\"isOpen\":1,\"picList\":[]}").get("data").getAsString();
        String userId = StandInServer.logIn("13855550801", "搜索甲");
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        selectTab(activity, 3);
        RecyclerView asks = list(activity, AskListFragment.class);
        EditText input = activity.findViewById(R.id.search_input_edit);
        input.setText(title);
        StandInServer.waitFor(() -> Rows.texts(asks, R.id.summery_txt).contains(title));
        // This like goes straight to the server, so the visible count stays the same until the IME
        // search action below runs the query again and btn_3_num shows 1.
        StandInServer.post("questions/likeQuestion", "{\"userId\":\"" + authorId + "\",\"questionsId\":\"" + questionId + "\",\"count\":1}");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.waitFor(() -> Rows.texts(asks, R.id.btn_3_num).equals(Collections.singletonList("1")));

        // btn_3 likes as the searching user: the server reports isLike 1 for them and the shown
        // count goes from 1 to 2.
        Rows.row(asks, R.id.summery_txt, title).findViewById(R.id.btn_3).performClick();
        StandInServer.waitFor(() -> query(userId, title).contains("\"isLike\":1"));
        StandInServer.waitFor(() -> Rows.texts(asks, R.id.btn_3_num).equals(Collections.singletonList("2")));
        assertTrue(SocialUi.showsLiked(Rows.row(asks, R.id.summery_txt, title)));
        // btn_1 forwards once; the server then reports isTranspondnum 1 and lists the question
        // among the user's forwards, and a second tap only shows a toast.
        Rows.row(asks, R.id.summery_txt, title).findViewById(R.id.btn_1).performClick();
        StandInServer.waitFor(() -> query(userId, title).contains("\"isTranspondnum\":1"));
        String forwards = StandInServer.post("questions/forwardQuestions",
                "{\"userId\":\"" + userId + "\",\"pageNo\":0,\"size\":10}").toString();
        assertTrue(forwards, forwards.contains(title));
        Rows.row(asks, R.id.summery_txt, title).findViewById(R.id.btn_1).performClick();
        assertEquals("您已经转发过此博文", ShadowToast.getTextOfLatestToast());

        // btn_2 opens the question detail with addCommon true, while a tap on the row opens it
        // with addCommon false and a detail extra that contains the question id.
        Rows.row(asks, R.id.summery_txt, title).findViewById(R.id.btn_2).performClick();
        Intent comment = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), comment.getComponent().getClassName());
        assertTrue(comment.getBooleanExtra("addCommon", false));
        Rows.tap(asks, R.id.summery_txt, title);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("detail"), open.getStringExtra("detail").contains(questionId));
        assertFalse(open.getBooleanExtra("addCommon", false));
    }

    /** The questions search as this user sees it on the server. */
    private static String query(String userId, String title) {
        // Rethrows any failure of the post as an AssertionError, so the method has no throws
        // clause and callers such as the waitFor conditions above need not handle a checked
        // exception.
        try {
            return StandInServer.post("app/bigSearch", "{\"userId\":\"" + userId + "\",\"keywords\":\"" + title
                    + "\",\"type\":4,\"pageNum\":0,\"pageSize\":10}").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggedOutResultsAskForLoginAndClearingTheBoxEmptiesTheList() {
        // This test does not call logIn before building the activity.
        HomeSearchActivity activity = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        RecyclerView goods = list(activity, GoodListFragment.class);
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("氯化钠");
        StandInServer.waitFor(() -> Rows.texts(goods, R.id.good_name).contains("氯化钠"));

        // Both the row and its cart icon start LoginByCodeActivity; getNextStartedActivity removes
        // each Intent it returns, so the second assertion sees only the second start.
        Rows.tap(goods, R.id.good_name, "氯化钠");
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Rows.row(goods, R.id.good_name, "氯化钠").findViewById(R.id.good_shop_icon).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The clear icon is visible while the box has text; clicking it empties the box, the goods
        // list empties, and the icon becomes INVISIBLE rather than GONE.
        View clear = activity.findViewById(R.id.search_deleted_icon);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        StandInServer.waitFor(() -> Rows.texts(goods, R.id.good_name).isEmpty());
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }
}
