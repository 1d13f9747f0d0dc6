/*
 * Checks the my-questions list on MineAskActivity. Only the signed-in user's questions appear,
 * newest first; a like reaches both the server and the row; a second forward is refused by the
 * page; and a row click opens QuestionDetailActivity. Another account's question is seeded first
 * so the test can see that the list leaves it out. seedQuestion returns the new question's id,
 * which the like lookup and the detail check both use.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedQuestion;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.tap;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** My questions, from Mine's 提问 counter, liked and forwarded from that list. */
@RunWith(RobolectricTestRunner.class)
public class MineAskActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void myQuestionsAreListedLikedAndOpened() throws Exception {
        seedQuestion(StandInServer.logIn("13833330061", "别人六一"), "别人的提问", "描述");
        String me = StandInServer.logIn("13833330062", "我六二");
        String firstId = seedQuestion(me, "我的第一问", "描述一");
        seedQuestion(me, "我的第二问", "描述二");

        ActivityController<MineAskActivity> controller = Robolectric.buildActivity(MineAskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineAskActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test waits for both rows before checking the
        // order: 第二 first, then 第一.
        StandInServer.waitFor(() -> texts(list, R.id.summery_txt).size() == 2);
        assertEquals(Arrays.asList("我的第二问", "我的第一问"), texts(list, R.id.summery_txt));

        // 点赞记到服务器上，这一行随即显示赞和赞数；转发第二次由本页拦下
        tap(row(list, R.id.summery_txt, "我的第一问"), R.id.btn_3);
        // Waits for the server to record the like, then for the row's btn_3_num counter to read 1.
        StandInServer.waitFor(() -> liked(me, firstId) == 1);
        StandInServer.waitFor(() -> "1".equals(((TextView) row(list, R.id.summery_txt, "我的第一问").findViewById(R.id.btn_3_num)).getText().toString()));
        assertTrue(SocialUi.showsLiked(row(list, R.id.summery_txt, "我的第一问")));
        tap(row(list, R.id.summery_txt, "我的第一问"), R.id.btn_1);
        StandInServer.waitFor(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // The second forward is asserted without waiting, because its toast comes from the page
        // rather than from a server reply.
        tap(row(list, R.id.summery_txt, "我的第一问"), R.id.btn_1);
        assertEquals("您已经转发过这个问答", ShadowToast.getTextOfLatestToast());

        row(list, R.id.summery_txt, "我的第一问").performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail extra is the row's JSON, and its questionsId must be the first question's id.
        assertEquals(firstId, JsonParser.parseString(detail.getStringExtra("detail")).getAsJsonObject().get("questionsId").getAsString());
    }

    /**
     * Finds one question in the user's meQuestions feed by its questionsId and returns its isLike
     * flag, which is 1 once the question is liked.
     */
    private static int liked(String me, String questionId) {
        return SocialUi.find(SocialUi.feed("questions/meQuestions", me, 10), "questionsId", questionId).get("isLike").getAsInt();
    }
}
