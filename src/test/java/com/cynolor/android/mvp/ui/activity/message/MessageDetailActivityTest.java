/*
 * Drives the post detail screen against a real post kept on the StandInServer. Each test logs in
 * its users and seeds a post with SocialUi.seedMessage. It then opens the screen the way the feed
 * does, with the post's list JSON, a position and optionally the comment box. The test taps
 * buttons, the comment popup and the "more" sheet, and checks toasts, visible rows, the result
 * sent back on leaving, and the server's own records. Within a test the author always logs in
 * before the viewer, and the screen is opened last.
 */
package com.cynolor.android.mvp.ui.activity.message;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.choose;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.confirm;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.seedMessage;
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
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.model.entity.message.Message;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.cynolor.android.prefs.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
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

/** A post's detail screen (MessageDetailActivity): commenting, like and forward, deleting, reporting and blocking, sharing. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    /**
     * Started once for the class, since every test seeds and reads posts on the server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The screen as the feed opens it: the post of the list as JSON, its position, 评论 opens the comment box. */
    private static MessageDetailActivity open(String viewerId, String postId, boolean addCommon) throws Exception {
        // The post is taken from the viewer's first 50 feed items by messagesId, so fields such as
        // isLike are the ones that viewer sees.
        JsonObject item = SocialUi.find(SocialUi.feed("message/messageList", viewerId, 50), "messagesId", postId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        // The item is parsed into Message and written back to JSON, so the extra holds the fields
        // Message maps, in Gson's form, as the feed would pass them.
        intent.putExtra("detail", new Gson().toJson(new Gson().fromJson(item, Message.class)));
        // The position is handed back unchanged in the result intent, which
        // likingAndForwardingThePost checks against 3.
        intent.putExtra("position", 3);
        if (addCommon) {
            // The extra is only put when asked; readingAPostAndCommentingOnIt relies on it to find
            // the comment box already showing.
            intent.putExtra("addCommon", true);
        }
        MessageDetailActivity screen = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static RecyclerView comments(MessageDetailActivity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    private static PopupWindow commentBox() {
        // The box is a PopupWindow, found as the latest popup the application has shown, so this
        // must be called while the box is the most recent popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * An empty string is passed through as it is, which lets the test check the server's refusal
     * of an empty comment.
     */
    private static void comment(String text) {
        View box = commentBox().getContentView();
        ((EditText) box.findViewById(R.id.input_edit)).setText(text);
        box.findViewById(R.id.send_tv).performClick();
        idle();
    }

    private static JsonArray commentsOnServer(String postId) throws Exception {
        // Reads the post's comments straight from the server, independent of what the screen
        // shows.
        return StandInServer.post("message/commentList", "{\"messageId\":\"" + postId + "\"}").getAsJsonArray("data");
    }

    private static void tap(MessageDetailActivity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    @Test
    public void readingAPostAndCommentingOnIt() throws Exception {
        String author = StandInServer.logIn("13833330031", "作者三一");
        String postId = seedMessage(author, "详情页的帖子");
        // The author's comment goes straight to the server with isOpen 0 and an empty toUserId, so
        // the screen starts with one comment it did not post itself.
        StandInServer.post("message/messageComment", "{\"userId\":\"" + author + "\",\"messageId\":\"" + postId
                + "\",\"commentsContent\":\"作者先说一句\",\"isOpen\":0,\"toUserId\":\"\"}");
        String me = StandInServer.logIn("13833330032", "评论人三二");

        MessageDetailActivity screen = open(me, postId, true);
        // summery_txt and content_txt are read from the same recycler, so the post body and its
        // comments are rows of one list.
        StandInServer.waitFor(() -> row(comments(screen), R.id.content_txt, "作者先说一句") != null);
        assertNotNull(row(comments(screen), R.id.summery_txt, "详情页的帖子"));
        assertTrue(commentBox().isShowing());

        // 没写就点发送：服务器拒绝，提示它的消息
        comment("");
        // The refusal text is the server's message, which the screen shows as a toast.
        StandInServer.waitFor(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));

        // btn_2 opens the comment box again; the both_select_icon tap before sending is what makes
        // the server store isOpen 1, checked below.
        tap(screen, R.id.btn_2);
        commentBox().getContentView().findViewById(R.id.both_select_icon).performClick();
        comment("读者的评论");
        StandInServer.waitFor(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        StandInServer.waitFor(() -> row(comments(screen), R.id.content_txt, "读者的评论") != null);
        JsonArray onServer = commentsOnServer(postId);
        // 2 = the author's seeded comment plus the reader's one.
        assertEquals(2, onServer.size());
        // The test does not rely on the server's order; it picks whichever entry carries the
        // reader's text.
        JsonObject mine = onServer.get(0).getAsJsonObject().get("commentsContent").getAsString().equals("读者的评论")
                ? onServer.get(0).getAsJsonObject() : onServer.get(1).getAsJsonObject();
        assertEquals(me, mine.get("userId").getAsString());
        // The reader's comment has isOpen 1, unlike the author's, which was sent with 0.
        assertEquals(1, mine.get("isOpen").getAsInt());
    }

    /** Like, forward after confirming, and a second forward is refused; the feed gets the post back. */
    @Test
    public void likingAndForwardingThePost() throws Exception {
        String author = StandInServer.logIn("13833330033", "作者三三");
        String postId = seedMessage(author, "详情里点赞转发");
        String me = StandInServer.logIn("13833330034", "读者三四");
        MessageDetailActivity screen = open(me, postId, false);

        // btn_3 likes; the screen's liked look is waited on first, then the server's isLike for
        // this viewer must be 1.
        tap(screen, R.id.btn_3);
        StandInServer.waitFor(() -> SocialUi.showsLiked(screen.getWindow().getDecorView()));
        assertEquals(1, SocialUi.find(SocialUi.feed("message/messageList", me, 50), "messagesId", postId).get("isLike").getAsInt());

        // btn_1 forwards only after the confirm dialog; the forward then appears in the viewer's
        // meMessage with messagesIdRef pointing at the original post.
        tap(screen, R.id.btn_1);
        confirm("是否转发这篇博文？");
        StandInServer.waitFor(() -> "已转发".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(SocialUi.find(SocialUi.feed("message/meMessage", me, 10), "messagesIdRef", postId));
        tap(screen, R.id.btn_1);
        // Asserted right after the second tap with no waitFor, so the refusal toast must already
        // be showing once the tap is idled.
        assertEquals("您已经转发过此篇博文", ShadowToast.getTextOfLatestToast());

        // Leaving sends result 200 with the position given in open and a Message whose like flag,
        // like count and forward count have each gone from 0 to 1.
        screen.onBackPressed();
        assertEquals(200, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(3, result.getIntExtra("position", -1));
        Message back = (Message) result.getSerializableExtra("entity");
        assertEquals(1, back.getIsLike());
        assertEquals(1, back.getMessagesAgreenum());
        assertEquals(1, back.getIsTranspondnum());
    }

    @Test
    public void deletingMyOwnPost() throws Exception {
        String me = StandInServer.logIn("13833330035", "作者三五");
        String postId = seedMessage(me, "要删掉的帖子");
        MessageDetailActivity screen = open(me, postId, false);

        // For the viewer's own post, edit_layout opens a sheet with only share and delete.
        tap(screen, R.id.edit_layout);
        assertEquals(Arrays.asList("分享", "删除"), sheetOptions());
        choose("删除");
        confirm("确定要删除这篇博文吗？");
        // The screen finishes once the delete is done, and the post must then be gone from the
        // author's first 10 meMessage items.
        StandInServer.waitFor(screen::isFinishing);
        assertNull(SocialUi.find(SocialUi.feed("message/meMessage", me, 10), "messagesId", postId));
    }

    /** The "more" sheet of someone else's post shares it, reports it, blocks its author. */
    @Test
    public void theMoreSheetSharesReportsAndBlocks() throws Exception {
        String author = StandInServer.logIn("13833330036", "作者三六");
        String postId = seedMessage(author, "被举报的帖子");
        String me = StandInServer.logIn("13833330037", "读者三七");

        MessageDetailActivity screen = open(me, postId, false);
        tap(screen, R.id.edit_layout);
        // Someone else's post offers share, report and block.
        assertEquals(Arrays.asList("分享", "举报", "拉黑"), sheetOptions());
        choose("分享");
        // Sharing from the dialog's pengyouquan_layout shows a success toast and leaves the screen
        // open.
        ShadowDialog.getLatestDialog().findViewById(R.id.pengyouquan_layout).performClick();
        idle();
        assertEquals("朋友圈分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        tap(screen, R.id.edit_layout);
        choose("举报");
        choose("广告骚扰");
        // Reporting with a reason finishes the screen, so a second screen is opened below for
        // blocking.
        StandInServer.waitFor(screen::isFinishing);

        MessageDetailActivity again = open(me, postId, false);
        tap(again, R.id.edit_layout);
        choose("拉黑");
        StandInServer.waitFor(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        // The block toast shows first and the screen finishes later; 300 ms of main-looper time is
        // run before checking, and the blocked author's post leaves this viewer's feed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(again.isFinishing());
        assertNull(SocialUi.find(SocialUi.feed("message/messageList", me, 50), "messagesId", postId));
    }

    @Test
    public void loggedOutTheMoreButtonIsHiddenAndTapsAskToLogIn() throws Exception {
        String author = StandInServer.logIn("13833330038", "作者三八");
        String postId = seedMessage(author, "未登录看的帖子");
        // The session is dropped after seeding, so the screen is opened with the author's id but
        // nobody logged in.
        UserSession.getInstance(RuntimeEnvironment.getApplication()).logout();
        MessageDetailActivity screen = open(author, postId, false);

        assertEquals(View.GONE, screen.findViewById(R.id.edit_layout).getVisibility());
        // Each of the three buttons must start LoginByCodeActivity; getNextStartedActivity takes
        // one intent per tap, so each tap is checked on its own.
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_3}) {
            tap(screen, id);
            assertEquals(LoginByCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // The like count on the server is still 0, so the logged-out tap on btn_3 liked nothing.
        assertEquals(0, SocialUi.find(SocialUi.feed("message/messageList", author, 50), "messagesId", postId)
                .get("messagesAgreenum").getAsInt());
    }
}
