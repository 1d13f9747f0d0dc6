/*
 * Drives the 社区 tab of MainActivity under Robolectric against the server that StandInServer starts
 * once for the class. Each test logs a user in, seeds posts or questions through SocialUi, opens
 * the social fragment and one of its tabs, and then waits on StandInServer.waitFor, because the
 * lists fill asynchronously. It then checks the rows, the counts and toasts they show, the
 * server's own record, and the intent a tap starts. The field main holds the activity that
 * openSocial started, so intents can be read from it later.
 */
package com.cynolor.android.mvp.ui.fragment.social;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedMessage;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedQuestion;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.prefs.UserSession;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The social feed (热门 / 全部 / 问答) as the start screen's 社区 tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class SocialFeedTest {

    /**
     * Set on each openSocial call; shadowOf(main).getNextStartedActivity() returns and consumes
     * the next intent, so each assertion on it sees a new start.
     */
    private MainActivity main;

    /**
     * Runs once for the whole class, so posts seeded by one test stay on the server for the tests
     * after it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Starts the app with the policy already accepted, taps 社区, and keeps the activity in main for
     * the later intent checks.
     */
    private SocialFragment openSocial() {
        main = SocialUi.startApp();
        return SocialUi.openSocial(main);
    }

    /**
     * Counts the inner adapter's items, not the wrapping LRecyclerViewAdapter's, so the result can
     * be compared with a page size such as 10.
     */
    private static int rows(RecyclerView list) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    private static void pullDown(RecyclerView list) {
        // Scrolls to the first row and settles, so the drag begins at the list's top.
        list.scrollToPosition(0);
        idle();
        // Every event shares down time t, and each event time is later than the one before it.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // With the down at y=10, the moves go to y=60, 110, …, 410, which is 8 steps of 50 px, for
        // a 400 px drag in all.
        for (int y = 60; y <= 410; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // The up event comes at t+500, after the last move at t+410.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 410, 0));
        idle();
    }

    @Test
    public void theAllTabPagesByTimeRefreshesAndOpensAPost() throws Exception {
        String me = StandInServer.logIn("13833330001", "读者甲");
        // Seeds twelve posts, so post 12 is the newest of them.
        for (int i = 1; i <= 12; i++) {
            seedMessage(me, "全部帖子 " + i);
        }
        RecyclerView list = SocialUi.openTab(openSocial(), "全部", SocialAllFragment.class);
        // The first load fills one page of 10 rows, and the newest seed is among them.
        StandInServer.waitFor(() -> rows(list) == 10);
        assertNotNull(row(list, R.id.summery_txt, "全部帖子 12"));

        // 滑到底：按最后一条的时间加载更早的帖子
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Once more than 10 rows are shown, the oldest seed should have come in with the next
        // page.
        StandInServer.waitFor(() -> rows(list) > 10);
        assertNotNull(row(list, R.id.summery_txt, "全部帖子 1"));

        // 下拉刷新：新帖子出现在最上面
        seedMessage(me, "刷新后的新帖");
        pullDown(list);
        // Back at exactly 10 rows: the refresh replaces the list with its first page and does not
        // append to it.
        StandInServer.waitFor(() -> rows(list) == 10);
        View newest = row(list, R.id.summery_txt, "刷新后的新帖");
        assertNotNull(newest);
        // The wrapper puts one view ahead of the items, so the newest item sits at list position
        // 1, while the intent's "position" extra gives its item index, 0.
        assertEquals(1, list.getChildAdapterPosition(newest));

        newest.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("position", -1));
        // The "detail" extra carries the post as JSON, and its messagesContent is the shown text.
        assertEquals("刷新后的新帖", JsonParser.parseString(detail.getStringExtra("detail"))
                .getAsJsonObject().get("messagesContent").getAsString());
    }

    @Test
    public void theAskTabListsQuestionsAndOpensOne() throws Exception {
        String me = StandInServer.logIn("13833330002", "读者乙");
        seedQuestion(me, "问答列表里的提问", "怎么配缓冲液？");
        RecyclerView list = SocialUi.openTab(openSocial(), "问答", SocialAskFragment.class);
        // Waits until the question's row is found; row scrolls through the list as it searches.
        StandInServer.waitFor(() -> row(list, R.id.summery_txt, "问答列表里的提问") != null);

        row(list, R.id.summery_txt, "问答列表里的提问").performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The question's JSON carries the body under questionsContent, while the row shows the
        // title.
        assertEquals("怎么配缓冲液？", JsonParser.parseString(detail.getStringExtra("detail"))
                .getAsJsonObject().get("questionsContent").getAsString());
    }

    @Test
    public void loggedOutTapsOnTheHotTabAskToLogIn() throws Exception {
        String author = StandInServer.logIn("13833330003", "作者丙");
        seedMessage(author, "热门里的帖子");
        // The post is seeded while the author is logged in; the session is then ended, so the feed
        // is opened logged out.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        SocialFragment social = openSocial();
        RecyclerView list = SocialUi.openTab(social, "热门", SocialHotFragment.class);
        StandInServer.waitFor(() -> rows(list) > 0);
        // List position 1 is the first item, for the same reason as in the 全部 test.
        View first = list.findViewHolderForAdapterPosition(1).itemView;

        // A row tap, the row's btn_3 and the fragment's hot_add each start LoginByCodeActivity
        // while logged out.
        first.performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(first, R.id.btn_3);
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        social.getView().findViewById(R.id.hot_add).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the feed: like and take it back, forward once, not twice, and not a forward of a forward. */
    @Test
    public void likingAndForwardingFromTheFeed() throws Exception {
        String author = StandInServer.logIn("13833330004", "作者丁");
        String postId = seedMessage(author, "值得转发的帖子");
        // Logging in again makes the reader the acting user: the server reports isLike for this id
        // after the tap.
        String me = StandInServer.logIn("13833330005", "读者戊");
        RecyclerView list = SocialUi.openTab(openSocial(), "全部", SocialAllFragment.class);
        StandInServer.waitFor(() -> row(list, R.id.summery_txt, "值得转发的帖子") != null);

        tap(row(list, R.id.summery_txt, "值得转发的帖子"), R.id.btn_3);
        // After a like, btn_3_num reads "1"; after the like is taken back, it reads "点赞" and not
        // "0".
        StandInServer.waitFor(() -> "1".equals(likes(list, "值得转发的帖子")));
        // Size 50 gets enough of the newest posts to include this one.
        JsonObject post = SocialUi.find(SocialUi.feed("message/messageList", me, 50), "messagesId", postId);
        assertEquals(1, post.get("isLike").getAsInt());
        tap(row(list, R.id.summery_txt, "值得转发的帖子"), R.id.btn_3);
        StandInServer.waitFor(() -> "点赞".equals(likes(list, "值得转发的帖子")));
        post = SocialUi.find(SocialUi.feed("message/messageList", me, 50), "messagesId", postId);
        assertEquals(0, post.get("messagesAgreenum").getAsInt());

        tap(row(list, R.id.summery_txt, "值得转发的帖子"), R.id.btn_1);
        StandInServer.waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // The forward count on the row rises to 1.
        assertEquals("1", ((TextView) row(list, R.id.summery_txt, "值得转发的帖子").findViewById(R.id.btn_1_num)).getText().toString());
        tap(row(list, R.id.summery_txt, "值得转发的帖子"), R.id.btn_1);
        // The repeated forward is checked right after the tap, which only idles the main looper.
        assertEquals("您已经转发过此博文", ShadowToast.getTextOfLatestToast());

        // 刷新后自己的转发在最上面，转发它会被拦下
        pullDown(list);
        // A forward shows in the feed as "转自@" plus the author's name, followed by the original
        // text.
        StandInServer.waitFor(() -> row(list, R.id.summery_txt, "转自@作者丁值得转发的帖子") != null);
        tap(row(list, R.id.summery_txt, "转自@作者丁值得转发的帖子"), R.id.btn_1);
        assertEquals("这是你自己发布的博文哦", ShadowToast.getTextOfLatestToast());
        // The reader's own feed holds an entry whose messagesIdRef is the original post's id.
        assertTrue(SocialUi.find(SocialUi.feed("message/meMessage", me, 50), "messagesIdRef", postId) != null);
    }

    /**
     * Returns null when no row shows the text yet, so a waitFor condition built on it keeps
     * polling instead of throwing.
     */
    private static String likes(RecyclerView list, String text) {
        View row = row(list, R.id.summery_txt, text);
        return row == null ? null : ((TextView) row.findViewById(R.id.btn_3_num)).getText().toString();
    }
}
