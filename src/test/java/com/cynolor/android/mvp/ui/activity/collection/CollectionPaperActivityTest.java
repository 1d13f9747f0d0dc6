/*
 * Covers the collection lists and the Mine rows that open them. collect posts myCollection/add
 * straight to StandInServer, so the data exists before any screen opens. In these tests
 * collectType 3 pairs with papers, 2 with journals, 1 with goods and 6 with resources. The first
 * test opens a paper's detail page, uncollects it there, and relies on the list querying again
 * when its activity resumes. The second checks each of the other lists' title, single row and
 * detail extra. The third drives Mine in MainActivity, first logged out and then logged in.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.activity.goods.GoodDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.PaperDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.resource.ResourceDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My collections, reached from Mine; the paper list takes the path the four lists share, the others differ in type and detail page. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPaperActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static void collect(String userId, String id, int type) throws Exception {
        // The JSON is assembled by concatenation: the user and item ids are quoted strings, and
        // the type is a bare number.
        StandInServer.post("myCollection/add", "{\"userId\":\"" + userId + "\",\"itermId\":\"" + id + "\",\"collectType\":" + type + "}");
    }

    /**
     * Every collection screen keeps its list under the same recyclerView id, so one helper serves
     * all of them.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void listsMyCollectedPapersAndDropsOneUncollectedInItsDetail() throws Exception {
        String userId = StandInServer.logIn("13822220013", "收藏夹主人");
        collect(userId, "101", 3);
        collect(userId, "103", 3);
        // The type-2 entry is a journal and must not appear among the papers, which is why the
        // wait expects exactly two rows.
        collect(userId, "1", 2);

        ActivityController<CollectionPaperActivity> controller = Robolectric.buildActivity(CollectionPaperActivity.class, new Intent()).setup();
        CollectionPaperActivity papers = controller.get();
        assertEquals("收藏的论文", ((TextView) papers.findViewById(R.id.title_tv)).getText().toString());
        StandInServer.waitFor(() -> Rows.texts(list(papers), R.id.item_title_tv).size() == 2);
        // The titles are compared as sets because the list order is not part of what is checked.
        assertEquals(new HashSet<>(Arrays.asList("CRISPR-based gene editing of human stem cells", "Graphene oxide membranes for water purification")),
                new HashSet<>(Rows.texts(list(papers), R.id.item_title_tv)));
        assertEquals(View.GONE, papers.findViewById(R.id.empty_view).getVisibility());

        Rows.tap(list(papers), R.id.item_title_tv, "CRISPR-based gene editing of human stem cells");
        Intent open = shadowOf(papers).getNextStartedActivity();
        assertEquals(PaperDetailActivity.class.getName(), open.getComponent().getClassName());
        // The paper detail receives its id under "paperId".
        assertEquals("101", open.getStringExtra("paperId"));

        // 在详情页取消收藏，回到列表时重新查询
        controller.pause();
        // Pausing the list controller before building the detail mirrors the lifecycle when a new
        // activity covers the list, so the later resume goes through the list's refresh path.
        PaperDetailActivity detail = Robolectric.buildActivity(PaperDetailActivity.class, open).setup().get();
        // Waiting for the selected collect icon ensures the detail page has loaded the collected
        // state; clicking earlier could collect instead of uncollect.
        StandInServer.waitFor(() -> shadowOf(((ImageView) detail.findViewById(R.id.collect_icon)).getDrawable())
                .getCreatedFromResId() == R.drawable.social_collect_select);
        detail.findViewById(R.id.collect_layout).performClick();
        // Idling the main looper runs any work the click posted before the toast is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        StandInServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        detail.finish();
        // On resume the list queries again, and only the paper that is still collected should
        // remain.
        controller.resume();
        StandInServer.waitFor(() -> Rows.texts(list(papers), R.id.item_title_tv)
                .equals(Collections.singletonList("Graphene oxide membranes for water purification")));
    }

    @Test
    public void periodicalGoodsAndResourceListsShowTheirOwnTypeAndOpenTheirDetail() throws Exception {
        // Collecting one item of each type, plus an extra paper, makes each list prove that it
        // filters by its own type.
        String userId = StandInServer.logIn("13822220015", "什么都收藏的人");
        collect(userId, "103", 3);
        collect(userId, "2", 2);
        collect(userId, "301", 1);
        collect(userId, "601", 6);

        CollectionPeriodicalActivity periodicals = Robolectric.buildActivity(CollectionPeriodicalActivity.class, new Intent()).setup().get();
        assertEquals("收藏的期刊", ((TextView) periodicals.findViewById(R.id.title_tv)).getText().toString());
        StandInServer.waitFor(() -> Rows.texts(list(periodicals), R.id.item_title_tv).equals(Collections.singletonList("Cell")));
        Rows.tap(list(periodicals), R.id.item_title_tv, "Cell");
        Intent periodical = shadowOf(periodicals).getNextStartedActivity();
        assertEquals(PeriodicalActivity.class.getName(), periodical.getComponent().getClassName());
        assertEquals("2", periodical.getStringExtra("id"));

        CollectionGoodActivity goods = Robolectric.buildActivity(CollectionGoodActivity.class, new Intent()).setup().get();
        assertEquals("收藏的商品", ((TextView) goods.findViewById(R.id.title_tv)).getText().toString());
        StandInServer.waitFor(() -> Rows.texts(list(goods), R.id.item_title_tv).equals(Collections.singletonList("Tris碱")));
        Rows.tap(list(goods), R.id.item_title_tv, "Tris碱");
        Intent good = shadowOf(goods).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), good.getComponent().getClassName());
        // Each detail page reads a different extra name: "id" for journals, "detailId" for goods
        // and "resourceId" for resources.
        assertEquals("301", good.getStringExtra("detailId"));

        CollectionResourceActivity resources = Robolectric.buildActivity(CollectionResourceActivity.class, new Intent()).setup().get();
        assertEquals("收藏的资源", ((TextView) resources.findViewById(R.id.title_tv)).getText().toString());
        StandInServer.waitFor(() -> Rows.texts(list(resources), R.id.item_title_tv).equals(Collections.singletonList("Western Blot 实验手册")));
        Rows.tap(list(resources), R.id.item_title_tv, "Western Blot 实验手册");
        Intent resource = shadowOf(resources).getNextStartedActivity();
        assertEquals(ResourceDetailActivity.class.getName(), resource.getComponent().getClassName());
        assertEquals("601", resource.getStringExtra("resourceId"));
    }

    @Test
    public void mineOpensTheCollectionsAndTheDownloadsForALoggedInUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the policy is accepted here; no permission is granted, and the test goes straight
        // to the Mine tab.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        StandInServer.waitFor(() -> main.findViewById(R.id.collection_paper) != null && main.findViewById(R.id.collection_paper).isShown());
        main.findViewById(R.id.collection_paper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While logged out, a collection row starts the login screen instead of the list.
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in after MainActivity is built still changes where the rows lead, so the login
        // check happens at click time.
        StandInServer.logIn("13822220021", "从我的进入收藏");
        // Storage read permission is granted up front; the loop expects download_pdf to start
        // DownloadPDFActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // rows and screens are parallel arrays, so index i pairs a row with the activity it must
        // start; for example, i = 4 pairs download_pdf with DownloadPDFActivity.
        int[] rows = {R.id.collection_paper, R.id.collection_journal, R.id.collection_good, R.id.collection_resource, R.id.download_pdf};
        Class<?>[] screens = {CollectionPaperActivity.class, CollectionPeriodicalActivity.class, CollectionGoodActivity.class,
                CollectionResourceActivity.class, DownloadPDFActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
