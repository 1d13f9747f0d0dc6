/*
 * Drives CommentDetailActivity the way a user reaches it. A PeriodicalActivity is built for a
 * journal id and its comments tab opened; the row whose summery_txt matches a comment text is
 * tapped, or its btn_2 clicked, and the intent that starts is used to build the detail screen.
 * Comments are seeded by logging in and posting to StandInServer. The replies helper reads the
 * server's comment list back, so the assertions check what was stored as well as what the screen
 * shows. Each test uses its own accounts and comment texts.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.fragment.periodical.PeriodicalCommentFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A periodical comment's detail: like, forward and reply. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailActivityTest {

    /**
     * Runs once before any test in the class; every test below posts to and reads from the server
     * started here.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Opens the comment from the periodical's comments tab (the comment button when {@code reply}), as the user does. */
    private static CommentDetailActivity openFromList(String journalId, String text, boolean reply) {
        // Only the journal id is passed, under "id"; setup() takes the activity through create,
        // start and resume before the comments tab is clicked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeriodicalActivity.class).putExtra("id", journalId);
        PeriodicalActivity periodical = Robolectric.buildActivity(PeriodicalActivity.class, intent).setup().get();
        periodical.findViewById(R.id.comment_tv).performClick();
        // Idling the main looper lets the tab switch finish, so the comment fragment and its view
        // exist before the loop below looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null when no PeriodicalCommentFragment is attached.
        RecyclerView list = null;
        for (Fragment fragment : periodical.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PeriodicalCommentFragment) {
                list = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        // list is reassigned in the loop, so it cannot be captured by the lambda; this
        // single-assignment copy can.
        RecyclerView comments = list;
        // The comment rows load from the server, so the matching row must be present before it can
        // be tapped.
        StandInServer.waitFor(() -> Rows.texts(comments, R.id.summery_txt).contains(text));
        // With reply the row's btn_2 is clicked instead of the row body; the test expects both to
        // start CommentDetailActivity, and only the btn_2 path to bring up the reply box.
        if (reply) {
            Rows.row(comments, R.id.summery_txt, text).findViewById(R.id.btn_2).performClick();
        } else {
            Rows.tap(comments, R.id.summery_txt, text);
        }
        // getNextStartedActivity returns the intent the tap started, so the detail screen gets
        // exactly the extras the list put in.
        return Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(periodical).getNextStartedActivity()).setup().get();
    }

    private static String text(CommentDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fetches the first ten comments of the journal and returns the reply array of the one whose
     * commentsContent equals text; a comment beyond those ten is not found.
     */
    private static JsonArray replies(String journalId, String text) throws Exception {
        for (JsonElement e : StandInServer.post("impactFactor/commentList", "{\"start\":0,\"size\":10,\"journalId\":\""
                + journalId + "\"}").getAsJsonObject("data").getAsJsonArray("content")) {
            if (text.equals(e.getAsJsonObject().get("commentsContent").getAsString())) {
                return e.getAsJsonObject().getAsJsonArray("appJournalCommentsDos");
            }
        }
        // Turns a missing comment into a test failure rather than a null result.
        throw new AssertionError("no comment " + text);
    }

    @Test
    public void likesForwardsAndRepliesToAComment() throws Exception {
        // logIn returns the user id, which is then used as the comment's userId.
        String author = StandInServer.logIn("13822220006", "期刊评论作者");
        StandInServer.post("impactFactor/messageComment", "{\"userId\":\"" + author + "\",\"journalId\":\"2\",\"commentsContent\":\"开放获取，费用偏高-乙\"}");
        // A different user now drives the app, while the next comment is still posted under the
        // author's id.
        StandInServer.logIn("13822220007", "回复评论的人");
        // 同一作者的第二条（更新的）评论：回复仍须落在所回复的那一条下面
        StandInServer.post("impactFactor/messageComment", "{\"userId\":\"" + author + "\",\"journalId\":\"2\",\"commentsContent\":\"审稿周期偏长-乙\"}");

        CommentDetailActivity detail = openFromList("2", "开放获取，费用偏高-乙", false);
        RecyclerView header = detail.findViewById(R.id.recycler_view);
        assertEquals("开放获取，费用偏高-乙", Rows.texts(header, R.id.summery_txt).get(0));
        assertEquals("期刊评论作者", Rows.texts(header, R.id.title_txt).get(0));

        // btn_3 is the like button; its count is read from btn_3_num.
        detail.findViewById(R.id.btn_3).performClick();
        StandInServer.waitFor(() -> "1".equals(text(detail, R.id.btn_3_num)));
        // Before any forward, btn_1_num shows a label rather than a count.
        assertEquals("转发", text(detail, R.id.btn_1_num));

        detail.findViewById(R.id.btn_1).performClick();
        StandInServer.waitFor(() -> "1".equals(text(detail, R.id.btn_1_num)));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(detail, R.id.btn_3_num));
        // A second forward gets the already-forwarded toast; the count check above is not
        // repeated.
        detail.findViewById(R.id.btn_1).performClick();
        assertEquals("您已经转发过此评论", ShadowToast.getTextOfLatestToast());

        // 评论按钮进入：回复框自动弹出
        openFromList("2", "开放获取，费用偏高-乙", true);
        // The reply box is looked for only after the main looper clock has advanced by 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(box);
        assertTrue(box.isShowing());
        ((EditText) box.getContentView().findViewById(R.id.input_edit)).setText("同意，版面费不便宜");
        box.getContentView().findViewById(R.id.send_tv).performClick();
        StandInServer.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply must be stored under the comment it answers.
        assertTrue(replies("2", "开放获取，费用偏高-乙").toString().contains("同意，版面费不便宜"));
        // The newer comment from the same author must get no reply, so the reply was not attached
        // by recency.
        assertEquals(0, replies("2", "审稿周期偏长-乙").size());

        // 回复出现在评论详情里
        CommentDetailActivity reopened = openFromList("2", "开放获取，费用偏高-乙", false);
        // A fresh detail screen must show the stored reply among its rows.
        assertTrue(Rows.texts(reopened.findViewById(R.id.recycler_view), R.id.summery_txt).contains("同意，版面费不便宜"));
    }

    @Test
    public void anEmptyReplyGetsTheServersMessage() throws Exception {
        String author = StandInServer.logIn("13822220008", "另一位作者");
        StandInServer.post("impactFactor/messageComment", "{\"userId\":\"" + author + "\",\"journalId\":\"1\",\"commentsContent\":\"审稿意见很专业-丙\"}");

        CommentDetailActivity detail = openFromList("1", "审稿意见很专业-丙", false);
        // btn_2 on the detail screen opens the reply box, which is then sent with no text entered.
        detail.findViewById(R.id.btn_2).performClick();
        PopupWindow box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        box.getContentView().findViewById(R.id.send_tv).performClick();
        // The empty-content toast is expected, and no reply may be stored.
        StandInServer.waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, replies("1", "审稿意见很专业-丙").size());
    }
}
