/*
 * Drives the question detail screen against a question seeded on the StandInServer with
 * SocialUi.seedQuestion. Each test opens the screen the way the 问答 tab does, with the question's
 * list JSON and a position. It then answers, adopts, likes, forwards, deletes, reports, blocks or
 * shares. The results are checked in toasts, the answer rows, the adopt control and the server's
 * lists. Adopting needs the asker's session, so that test logs in the asker again before opening
 * the screen as the asker.
 */
package com.cynolor.android.mvp.ui.activity.message;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.choose;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.confirm;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedQuestion;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.sheetOptions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.model.entity.question.AskEntity;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A question's detail screen (QuestionDetailActivity): answering and adopting, like and forward, deleting, reporting and blocking, sharing. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {

    /**
     * Started once for the class; every test seeds its question there.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The screen as the 问答 tab opens it: the question of the list as JSON and its position. */
    private static QuestionDetailActivity open(String viewerId, String questionId) throws Exception {
        // The question is taken from the viewer's first 50 questionList items by questionsId, so
        // per-viewer fields match what that viewer sees.
        JsonObject item = SocialUi.find(SocialUi.feed("questions/questionList", viewerId, 50), "questionsId", questionId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class);
        // Parsing into AskEntity and back gives the extra the fields AskEntity maps, in Gson's
        // form.
        intent.putExtra("detail", new Gson().toJson(new Gson().fromJson(item, AskEntity.class)));
        intent.putExtra("position", 2);
        QuestionDetailActivity screen = Robolectric.buildActivity(QuestionDetailActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static RecyclerView answers(QuestionDetailActivity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /**
     * Returns null while the answer's row is not shown, so it can be polled with waitFor until the
     * answer appears.
     */
    private static TextView adopt(QuestionDetailActivity screen, String answer) {
        View row = row(answers(screen), R.id.content_txt, answer);
        return row == null ? null : row.findViewById(R.id.adopt_tv);
    }

    private static void tap(QuestionDetailActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /**
     * Reads isAdopt of the first answer only, which is correct here because the question has a
     * single answer.
     */
    private static int adoptedOnServer(String questionId) throws Exception {
        return StandInServer.post("questions/commentList", "{\"questionsId\":\"" + questionId + "\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("isAdopt").getAsInt();
    }

    @Test
    public void answeringAQuestionAndTheAskerAdoptingIt() throws Exception {
        String asker = StandInServer.logIn("13833330041", "提问人四一");
        String questionId = seedQuestion(asker, "求推荐抗体", "哪家的 GAPDH 抗体好用？");
        String me = StandInServer.logIn("13833330042", "回答人四二");

        QuestionDetailActivity screen = open(me, questionId);
        // The question's description is shown in summery_txt as a row of the same list as the
        // answers.
        assertNotNull(row(answers(screen), R.id.summery_txt, "哪家的 GAPDH 抗体好用？"));
        // btn_2 opens the answer box; it is the latest popup, and send_tv posts what was typed
        // into input_edit.
        tap(screen, R.id.btn_2);
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.input_edit)).setText("试试某某家的");
        box.findViewById(R.id.send_tv).performClick();
        StandInServer.waitFor(() -> adopt(screen, "试试某某家的") != null);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
        // For a user who did not ask, the adopt control is present but INVISIBLE.
        assertEquals(View.INVISIBLE, adopt(screen, "试试某某家的").getVisibility());

        // The asker logs in again and opens the screen as the asker, where the control shows and
        // reads "采纳".
        StandInServer.logIn("13833330041", "提问人四一");
        QuestionDetailActivity mine = open(asker, questionId);
        StandInServer.waitFor(() -> adopt(mine, "试试某某家的") != null);
        TextView adopt = adopt(mine, "试试某某家的");
        assertEquals(View.VISIBLE, adopt.getVisibility());
        assertEquals("采纳", adopt.getText().toString());
        // Adopting sets isAdopt to 1 on the server; the second tap below cancels it and sets it
        // back to 0, so the control toggles.
        adopt.performClick();
        StandInServer.waitFor(() -> "已采纳".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已采纳", adopt(mine, "试试某某家的").getText().toString());
        assertEquals(1, adoptedOnServer(questionId));

        adopt(mine, "试试某某家的").performClick();
        StandInServer.waitFor(() -> "已取消采纳".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("采纳", adopt(mine, "试试某某家的").getText().toString());
        assertEquals(0, adoptedOnServer(questionId));
    }

    /** Like, forward after confirming, and a second forward is refused. */
    @Test
    public void likingAndForwardingTheQuestion() throws Exception {
        String asker = StandInServer.logIn("13833330043", "提问人四三");
        String questionId = seedQuestion(asker, "点赞转发的提问", "描述");
        String me = StandInServer.logIn("13833330044", "读者四四");
        QuestionDetailActivity screen = open(me, questionId);

        // Liking toggles: the first tap makes the server's isLike 1 for this viewer, and the
        // second makes it 0, each after the screen's liked look changes.
        tap(screen, R.id.btn_3);
        StandInServer.waitFor(() -> SocialUi.showsLiked(screen.getWindow().getDecorView()));
        assertEquals(1, liked(me, questionId));
        tap(screen, R.id.btn_3);
        StandInServer.waitFor(() -> !SocialUi.showsLiked(screen.getWindow().getDecorView()));
        assertEquals(0, liked(me, questionId));

        // The forward, after confirming, shows in the viewer's forwardQuestions with
        // questionsIdRef pointing at the original.
        tap(screen, R.id.btn_1);
        confirm("是否转发这个提问？");
        StandInServer.waitFor(() -> "已转发".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(SocialUi.find(SocialUi.feed("questions/forwardQuestions", me, 10), "questionsIdRef", questionId));
        tap(screen, R.id.btn_1);
        // The refusal of a second forward is checked right after the tap, with no waitFor.
        assertEquals("您已经转发过这个提问", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The viewer's isLike for the question, read from the first 50 questionList items.
     */
    private static int liked(String viewer, String questionId) {
        return SocialUi.find(SocialUi.feed("questions/questionList", viewer, 50), "questionsId", questionId).get("isLike").getAsInt();
    }

    @Test
    public void deletingMyOwnQuestion() throws Exception {
        String me = StandInServer.logIn("13833330045", "提问人四五");
        String questionId = seedQuestion(me, "要删掉的提问", "描述");
        QuestionDetailActivity screen = open(me, questionId);

        // For the asker's own question the sheet offers only share and delete.
        tap(screen, R.id.edit_layout);
        assertEquals(Arrays.asList("分享", "删除"), sheetOptions());
        choose("删除");
        confirm("确定要删除这个提问吗？");
        StandInServer.waitFor(() -> "问答已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The delete toast comes first; after 500 ms of main-looper time the screen has finished
        // with result 200, and the question is gone from meQuestions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());
        assertNull(SocialUi.find(SocialUi.feed("questions/meQuestions", me, 10), "questionsId", questionId));
    }

    /** The "more" sheet of someone else's question shares it, reports it, blocks its author. */
    @Test
    public void theMoreSheetSharesReportsAndBlocks() throws Exception {
        String asker = StandInServer.logIn("13833330046", "提问人四六");
        String questionId = seedQuestion(asker, "被举报的提问", "描述");
        String me = StandInServer.logIn("13833330047", "读者四七");

        QuestionDetailActivity screen = open(me, questionId);
        tap(screen, R.id.edit_layout);
        // Someone else's question offers share, report and block.
        assertEquals(Arrays.asList("分享", "举报", "拉黑"), sheetOptions());
        choose("分享");
        // Sharing through qq_haoyou_layout shows a success toast and keeps the screen open.
        ShadowDialog.getLatestDialog().findViewById(R.id.qq_haoyou_layout).performClick();
        idle();
        assertEquals("QQ好友分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        tap(screen, R.id.edit_layout);
        choose("举报");
        choose("色情暴力");
        // Reporting with a reason shows a toast, then finishes the screen after 300 ms of
        // main-looper time, so a fresh screen is opened for blocking.
        StandInServer.waitFor(() -> "已举报".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(screen.isFinishing());

        QuestionDetailActivity again = open(me, questionId);
        tap(again, R.id.edit_layout);
        choose("拉黑");
        StandInServer.waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // After blocking, the asker's question is no longer in this viewer's questionList.
        assertNull(SocialUi.find(SocialUi.feed("questions/questionList", me, 50), "questionsId", questionId));
    }
}
