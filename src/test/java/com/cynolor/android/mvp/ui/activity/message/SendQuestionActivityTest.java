package com.cynolor.android.mvp.ui.activity.message;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialAskFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Ask a question, from the 社区 tab's "+" sheet (提问). */
@RunWith(RobolectricTestRunner.class)
public class SendQuestionActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /**
     * Sets both fields at once, and an empty string clears a field; the validation test relies on
     * both.
     */
    private static void type(SendQuestionActivity screen, String title, String description) {
        ((EditText) screen.findViewById(R.id.title_edit)).setText(title);
        ((EditText) screen.findViewById(R.id.desc_edit)).setText(description);
    }

    /**
     * Clicks send and then calls idle, so the click's toasts and queued work are in place before
     * the caller asserts.
     */
    private static void send(SendQuestionActivity screen) {
        screen.findViewById(R.id.send_tv).performClick();
        idle();
    }

    /**
     * Sends a press and a release at (5, 5), 50 ms apart, instead of calling performClick, so the
     * switch receives a complete touch gesture. Both events share the same down time t, as the
     * events of one gesture do.
     */
    private static void toggle(View switchButton) {
        long t = SystemClock.uptimeMillis();
        switchButton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        switchButton.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void anAnonymousQuestionIsAskedAndShowsInTheAskTab() throws Exception {
        String me = StandInServer.logIn("13833330021", "提问人甲");
        MainActivity main = SocialUi.startApp();
        SocialFragment social = SocialUi.openSocial(main);
        RecyclerView list = SocialUi.openTab(social, "问答", SocialAskFragment.class);
        social.getView().findViewById(R.id.hot_add).performClick();
        idle();
        SocialUi.choose("提问");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SendQuestionActivity.class.getName(), intent.getComponent().getClassName());

        SendQuestionActivity screen = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup().get();
        type(screen, "匿名的提问", "细胞总是贴壁不牢怎么办？");
        toggle(screen.findViewById(R.id.switch_button));
        send(screen);
        // The success toast appears only after the server replies, so the test waits for it. The
        // extra 500 ms of main-looper time then lets the screen's finish run before isFinishing is
        // checked.
        StandInServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        // The screen reports 200 as its result code, not RESULT_OK (-1). The result handed back to
        // MainActivity below uses that same 200.
        assertEquals(200, shadowOf(screen).getResultCode());

        // Takes the entry at index 0 of the user's own question feed to be the question just sent.
        JsonObject mine = SocialUi.feed("questions/meQuestions", me, 1).getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("匿名的提问", mine.get("title").getAsString());
        assertEquals("细胞总是贴壁不牢怎么办？", mine.get("questionsContent").getAsString());
        // isHide is 1 after the single toggle, and isOpen stays 0.
        assertEquals(1, mine.get("isHide").getAsInt());
        assertEquals(0, mine.get("isOpen").getAsInt());

        // 回到社区：问答页刷新，提问人显示为匿名
        shadowOf(main).receiveResult(intent, 200, new Intent());
        // Delivering the result makes the 问答 list reload. The row is found by its summary text,
        // and its title_txt must show 匿名用户 in place of the asker's name 提问人甲.
        StandInServer.waitFor(() -> row(list, R.id.summery_txt, "匿名的提问") != null);
        assertEquals("匿名用户", ((TextView) row(list, R.id.summery_txt, "匿名的提问").findViewById(R.id.title_txt)).getText().toString());
    }

    @Test
    public void aTitleAndADescriptionAreNeeded() throws Exception {
        String me = StandInServer.logIn("13833330022", "提问人乙");
        SendQuestionActivity screen = Robolectric.buildActivity(SendQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendQuestionActivity.class)).setup().get();
        // A single space counts as no title, so the title is trimmed before it is checked. The
        // title check also comes before the description check.
        type(screen, " ", "有描述没题目");
        send(screen);
        assertEquals("请输入问题题目", ShadowToast.getTextOfLatestToast());
        // With a title present, an empty description gives the second message.
        type(screen, "有题目没描述", "");
        send(screen);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Neither attempt created a question: the user's feed is still empty.
        assertEquals(0, SocialUi.feed("questions/meQuestions", me, 1).getAsJsonObject("data").getAsJsonArray("content").size());
    }
}
