/*
 * Checks MineCommentActivity, which shows in two tabs the posts and questions the signed-in user
 * commented on. An author seeds one post and one question, and a second account then comments on
 * each directly through the server, so the data exists before the screen opens. The posts tab is
 * read through MineCommentMessageFragment's list. Clicking pager_tv switches to the questions tab,
 * whose list comes from MineCommentAskFragment. Each row click must open the matching detail
 * screen with that item's id in the detail JSON, and a like from the questions tab must be
 * recorded on the server.
 */
package com.cynolor.android.mvp.ui.activity.mine;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedMessage;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedQuestion;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.message.MessageDetailActivity;
import com.cynolor.android.mvp.ui.activity.message.QuestionDetailActivity;
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentAskFragment;
import com.cynolor.android.mvp.ui.fragment.comment.MineCommentMessageFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What I commented on: posts and questions, from Mine's 评论 counter, liked and forwarded from the questions tab. */
@RunWith(RobolectricTestRunner.class)
public class MineCommentActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void thePostsAndQuestionsICommentedOnAreListed() throws Exception {
        String author = StandInServer.logIn("13833330071", "作者七一");
        String postId = seedMessage(author, "我评论过的帖子");
        String questionId = seedQuestion(author, "我回答过的提问", "我回答过的提问的描述");
        String me = StandInServer.logIn("13833330072", "我七二");
        // The request bodies are built by hand. Both use isOpen 0; the post comment has an empty
        // toUserId, and the question comment has the author as toUserId.
        StandInServer.post("message/messageComment", "{\"userId\":\"" + me + "\",\"messageId\":\"" + postId
                + "\",\"commentsContent\":\"赞同\",\"isOpen\":0,\"toUserId\":\"\"}");
        StandInServer.post("questions/questionComment", "{\"userId\":\"" + me + "\",\"questionsId\":\"" + questionId
                + "\",\"commentsContent\":\"我的回答\",\"isOpen\":0,\"toUserId\":\"" + author + "\"}");

        MineCommentActivity screen = Robolectric.buildActivity(MineCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCommentActivity.class)).setup().get();
        // The posts tab is the one shown first, so its fragment is looked up without switching
        // tabs.
        RecyclerView posts = SocialUi.list(screen.getSupportFragmentManager(), MineCommentMessageFragment.class);
        StandInServer.waitFor(() -> row(posts, R.id.summery_txt, "我评论过的帖子") != null);
        row(posts, R.id.summery_txt, "我评论过的帖子").performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(postId, JsonParser.parseString(detail.getStringExtra("detail")).getAsJsonObject().get("messagesId").getAsString());

        screen.findViewById(R.id.pager_tv).performClick();
        // Called after the tab switch so that the questions fragment and its list can be looked
        // up.
        idle();
        RecyclerView questions = SocialUi.list(screen.getSupportFragmentManager(), MineCommentAskFragment.class);
        // Question rows are matched by their description, because that is what summery_txt shows
        // on this tab, not the title.
        StandInServer.waitFor(() -> row(questions, R.id.summery_txt, "我回答过的提问的描述") != null);
        tap(row(questions, R.id.summery_txt, "我回答过的提问的描述"), R.id.btn_3);
        // The like is checked in the general questionList feed as seen by me, since the question
        // belongs to the author and not to me.
        StandInServer.waitFor(() -> SocialUi.find(SocialUi.feed("questions/questionList", me, 50), "questionsId", questionId).get("isLike").getAsInt() == 1);
        row(questions, R.id.summery_txt, "我回答过的提问的描述").performClick();
        detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(questionId, JsonParser.parseString(detail.getStringExtra("detail")).getAsJsonObject().get("questionsId").getAsString());
    }
}
