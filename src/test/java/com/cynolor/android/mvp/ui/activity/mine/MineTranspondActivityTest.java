/*
 * Checks MineTranspondActivity, which lists the items the signed-in user forwarded in a posts tab
 * and a questions tab. A second account makes the forwards directly through the server, so both
 * lists have data when the screen opens. Each row shows a 转自@ prefix, then the original author and
 * the content. A question row click must open QuestionDetailActivity.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedMessage;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedQuestion;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondAskFragment;
import com.cynolor.android.mvp.ui.fragment.mine.MineTranspondMessageFragment;

import com.cynolor.android.mvp.ui.fragment.social.SocialUi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What I forwarded: posts and questions, from Mine's 转发 counter. */
@RunWith(RobolectricTestRunner.class)
public class MineTranspondActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void thePostsAndQuestionsIForwardedAreListed() throws Exception {
        String author = StandInServer.logIn("13833330081", "作者八一");
        String postId = seedMessage(author, "被我转发的帖子");
        String questionId = seedQuestion(author, "被我转发的提问", "描述");
        String me = StandInServer.logIn("13833330082", "我八二");
        // Posts and questions use separate forward endpoints with different id fields: messageId
        // for a post and questionsId for a question.
        StandInServer.post("message/messageTranspondnum", "{\"userId\":\"" + me + "\",\"messageId\":\"" + postId + "\"}");
        StandInServer.post("questions/questionTranspondnum", "{\"userId\":\"" + me + "\",\"questionsId\":\"" + questionId + "\"}");

        MineTranspondActivity screen = Robolectric.buildActivity(MineTranspondActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineTranspondActivity.class)).setup().get();
        RecyclerView posts = SocialUi.list(screen.getSupportFragmentManager(), MineTranspondMessageFragment.class);
        // The row text is the 转自@ prefix, then the author's name 作者八一, then the title, with no
        // separator between them.
        StandInServer.waitFor(() -> row(posts, R.id.summery_txt, "转自@作者八一被我转发的帖子") != null);

        screen.findViewById(R.id.pager_tv).performClick();
        // Called after pager_tv switches to the questions tab, so that MineTranspondAskFragment
        // can be looked up.
        idle();
        RecyclerView questions = SocialUi.list(screen.getSupportFragmentManager(), MineTranspondAskFragment.class);
        StandInServer.waitFor(() -> row(questions, R.id.summery_txt, "转自@作者八一被我转发的提问") != null);
        row(questions, R.id.summery_txt, "转自@作者八一被我转发的提问").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
