/*
 * Checks MineMessageActivity, the signed-in user's own posts. Another account's post is seeded
 * first so its absence can be seen, and the user's two posts must list newest first. Tapping btn_3
 * must like and then unlike a post, on both the row and the server. A row click must open
 * MessageDetailActivity with that post's id.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedMessage;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.tap;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My posts, from Mine's 发帖 counter, liked and forwarded from that list. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Returns the text of the like counter on the row whose summary is text. It reads a number
     * once the post is liked, and the label 点赞 when no likes remain.
     */
    private static String likes(RecyclerView list, String text) {
        return ((TextView) row(list, R.id.summery_txt, text).findViewById(R.id.btn_3_num)).getText().toString();
    }

    @Test
    public void myPostsAreListedLikedAndOpened() throws Exception {
        seedMessage(StandInServer.logIn("13833330051", "别人五一"), "别人的帖子");
        String me = StandInServer.logIn("13833330052", "我五二");
        String firstId = seedMessage(me, "我的第一帖");
        seedMessage(me, "我的第二帖");

        MineMessageActivity screen = Robolectric.buildActivity(MineMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineMessageActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> texts(list, R.id.summery_txt).size() == 2);
        assertEquals(Arrays.asList("我的第二帖", "我的第一帖"), texts(list, R.id.summery_txt));

        tap(row(list, R.id.summery_txt, "我的第一帖"), R.id.btn_3);
        // The test first waits for the row's counter to change to 1; by then the server's isLike
        // is expected to be 1.
        StandInServer.waitFor(() -> "1".equals(likes(list, "我的第一帖")));
        assertEquals(1, SocialUi.find(SocialUi.feed("message/meMessage", me, 10), "messagesId", firstId).get("isLike").getAsInt());
        // A second tap on the same button takes the like back: the counter returns to 点赞 and
        // isLike returns to 0.
        tap(row(list, R.id.summery_txt, "我的第一帖"), R.id.btn_3);
        StandInServer.waitFor(() -> "点赞".equals(likes(list, "我的第一帖")));
        assertEquals(0, SocialUi.find(SocialUi.feed("message/meMessage", me, 10), "messagesId", firstId).get("isLike").getAsInt());

        row(list, R.id.summery_txt, "我的第一帖").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(firstId, JsonParser.parseString(detail.getStringExtra("detail")).getAsJsonObject().get("messagesId").getAsString());
    }
}
