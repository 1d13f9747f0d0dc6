/*
 * Tests the comments tab of PeriodicalActivity against StandInServer, with each test using its own
 * journal id (1, 3 or 2) so their comments do not mix. openComments starts the activity for a
 * journal and taps comment_tv to show the tab. tab() finds the PeriodicalCommentFragment's view,
 * and Rows locates rows by their summery_txt text. Liking and forwarding are checked both in the
 * row's counters and in the server's commentList entry. Started Intents are checked for the extras
 * passed to AddCommentActivity and CommentDetailActivity. The last test logs out to check that
 * writing, liking and opening a comment all lead to login.
 */
package com.cynolor.android.mvp.ui.fragment.periodical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.AddCommentActivity;
import com.cynolor.android.mvp.ui.activity.hot.CommentDetailActivity;
import com.cynolor.android.mvp.ui.activity.hot.PeriodicalActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.prefs.UserSession;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A periodical's comments tab: writing a comment (AddCommentActivity), liking, forwarding, opening one. */
@RunWith(RobolectricTestRunner.class)
public class PeriodicalCommentFragmentTest {

    /**
     * Runs once for the class, so the server is up before any test posts to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static PeriodicalActivity openComments(String id) {
        // The journal is chosen through the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PeriodicalActivity.class).putExtra("id", id);
        PeriodicalActivity activity = Robolectric.buildActivity(PeriodicalActivity.class, intent).setup().get();
        activity.findViewById(R.id.comment_tv).performClick();
        // Idling lets the tab switch and the fragment's view finish before callers look for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View tab(PeriodicalActivity activity) {
        // The fragment is looked up by type, since the tab's view is reached only through its
        // fragment.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PeriodicalCommentFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no comments tab");
    }

    private static RecyclerView list(PeriodicalActivity activity) {
        return tab(activity).findViewById(R.id.recyclerView);
    }

    private static String shown(PeriodicalActivity activity, String comment, int id) {
        return ((TextView) Rows.row(list(activity), R.id.summery_txt, comment).findViewById(id)).getText().toString();
    }

    /** The comment with that text as the server lists it for the user. */
    private static JsonObject onServer(String userId, String journalId, String text) throws Exception {
        // Asks for the first ten comments from offset 0, so a comment outside them yields null.
        for (JsonElement e : StandInServer.post("impactFactor/commentList", "{\"start\":0,\"userId\":\"" + userId
                + "\",\"size\":10,\"journalId\":\"" + journalId + "\"}").getAsJsonObject("data").getAsJsonArray("content")) {
            if (text.equals(e.getAsJsonObject().get("commentsContent").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void writesLikesForwardsAndOpensAComment() throws Exception {
        String userId = StandInServer.logIn("13822220004", "评论期刊的人");
        PeriodicalActivity periodical = openComments("1");
        tab(periodical).findViewById(R.id.add_comment_layout).performClick();
        Intent add = shadowOf(periodical).getNextStartedActivity();
        assertEquals(AddCommentActivity.class.getName(), add.getComponent().getClassName());
        // The journal id is passed on to the writing screen as journalId.
        assertEquals("1", add.getStringExtra("journalId"));

        AddCommentActivity write = Robolectric.buildActivity(AddCommentActivity.class, add).setup().get();
        write.findViewById(R.id.send_tv).performClick();
        // Sending an empty comment only shows a toast and keeps the screen open.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());
        ((EditText) write.findViewById(R.id.comment_edit)).setText("  审稿很快的期刊-甲  ");
        write.findViewById(R.id.send_tv).performClick();
        StandInServer.waitFor(write::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // A new activity is opened so the list is loaded fresh from the server.
        PeriodicalActivity again = openComments("1");
        StandInServer.waitFor(() -> Rows.texts(list(again), R.id.summery_txt).contains("审稿很快的期刊-甲"));
        assertEquals("评论期刊的人", shown(again, "审稿很快的期刊-甲", R.id.title_txt));
        // With no likes yet, the like counter shows the 点赞 label rather than 0.
        assertEquals("点赞", shown(again, "审稿很快的期刊-甲", R.id.btn_3_num));

        // btn_3 likes the comment: the row shows 1, and the server's clickCount becomes 1.
        Rows.row(list(again), R.id.summery_txt, "审稿很快的期刊-甲").findViewById(R.id.btn_3).performClick();
        StandInServer.waitFor(() -> "1".equals(shown(again, "审稿很快的期刊-甲", R.id.btn_3_num)));
        assertEquals(1, onServer(userId, "1", "审稿很快的期刊-甲").get("clickCount").getAsInt());

        // btn_1 forwards the comment. Its counter becomes 1, the like count stays 1 and the server
        // marks isForward; a second tap is refused with a toast.
        Rows.row(list(again), R.id.summery_txt, "审稿很快的期刊-甲").findViewById(R.id.btn_1).performClick();
        StandInServer.waitFor(() -> "1".equals(shown(again, "审稿很快的期刊-甲", R.id.btn_1_num)));
        assertEquals("转发成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", shown(again, "审稿很快的期刊-甲", R.id.btn_3_num));
        assertTrue(onServer(userId, "1", "审稿很快的期刊-甲").get("isForward").getAsBoolean());
        Rows.row(list(again), R.id.summery_txt, "审稿很快的期刊-甲").findViewById(R.id.btn_1).performClick();
        assertEquals("您已经转发过此评论", ShadowToast.getTextOfLatestToast());

        // Tapping the row opens the detail with addCommon false, while btn_2 below opens it with
        // addCommon true.
        Rows.tap(list(again), R.id.summery_txt, "审稿很快的期刊-甲");
        Intent detail = shadowOf(again).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("journalId"));
        assertTrue(detail.getStringExtra("detail").contains("审稿很快的期刊-甲"));
        assertFalse(detail.getBooleanExtra("addCommon", false));
        Rows.row(list(again), R.id.summery_txt, "审稿很快的期刊-甲").findViewById(R.id.btn_2).performClick();
        assertTrue(shadowOf(again).getNextStartedActivity().getBooleanExtra("addCommon", false));
    }

    /** Periodical 3 is kept free of comments for this test. */
    @Test
    public void theFirstCommentShowsWhenTheEmptyListIsTapped() throws Exception {
        String userId = StandInServer.logIn("13822220020", "第一个评论的人");
        // A precondition with a message, so the test fails plainly if journal 3 already has
        // comments.
        assertEquals("periodical 3 has no comments yet", 0, StandInServer.post("impactFactor/commentList",
                "{\"start\":0,\"size\":10,\"journalId\":\"3\"}").getAsJsonObject("data").getAsJsonArray("content").size());
        PeriodicalActivity periodical = openComments("3");
        View empty = tab(periodical).findViewById(R.id.empty_view);
        assertEquals("暂无数据，点击刷新", ((TextView) empty).getText().toString());

        tab(periodical).findViewById(R.id.add_comment_layout).performClick();
        AddCommentActivity write = Robolectric.buildActivity(AddCommentActivity.class, shadowOf(periodical).getNextStartedActivity()).setup().get();
        ((EditText) write.findViewById(R.id.comment_edit)).setText("第一条评论-丁");
        write.findViewById(R.id.send_tv).performClick();
        StandInServer.waitFor(write::isFinishing);
        assertEquals(userId, onServer(userId, "3", "第一条评论-丁").get("userId").getAsString());

        // Tapping the empty view reloads the list, which must show the new comment and hide the
        // empty view.
        empty.performClick();
        StandInServer.waitFor(() -> Rows.texts(list(periodical), R.id.summery_txt).contains("第一条评论-丁"));
        assertEquals(View.GONE, empty.getVisibility());
        // The loading dialog must be dismissed once the reload finishes.
        assertFalse("the loading dialog is gone", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void writingAndLikingNeedLogin() throws Exception {
        String author = StandInServer.logIn("13822220005", "先评论的人");
        // Posted straight to the server so a comment exists to act on while logged out.
        StandInServer.post("impactFactor/messageComment", "{\"userId\":\"" + author + "\",\"journalId\":\"2\",\"commentsContent\":\"未登录也能看的评论\"}");
        // Only the local session is logged out; the comment stays on the server.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).logout();

        PeriodicalActivity periodical = openComments("2");
        StandInServer.waitFor(() -> Rows.texts(list(periodical), R.id.summery_txt).contains("未登录也能看的评论"));
        tab(periodical).findViewById(R.id.add_comment_layout).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(periodical).getNextStartedActivity().getComponent().getClassName());
        Rows.row(list(periodical), R.id.summery_txt, "未登录也能看的评论").findViewById(R.id.btn_3).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(periodical).getNextStartedActivity().getComponent().getClassName());
        Rows.tap(list(periodical), R.id.summery_txt, "未登录也能看的评论");
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(periodical).getNextStartedActivity().getComponent().getClassName());
    }
}
