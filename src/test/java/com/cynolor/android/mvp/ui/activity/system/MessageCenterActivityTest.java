/*
 * Builds one social notification on StandInServer by having a second user comment on the first
 * user's post, then logs back in as the author and opens MessageCenterActivity. The system tab
 * must match the author's type 1 notifications and the social tab the comment notice. Tapping a
 * notice must set isRead on the server, and the tab text colours must follow the selected tab.
 * notices and titles read the server directly, so expected rows come from server state, not from
 * the screen.
 */
package com.cynolor.android.mvp.ui.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message center's tabs and marking notifications read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The user's notifications of one type (1 system, 2 social) as the server holds them. */
    private static JsonArray notices(String userId, int type) {
        // IOException is rethrown unchecked so notices can be called inside the waitFor conditions
        // below without a throws clause.
        try {
            return StandInServer.post("push/pushMessageList", "{\"userId\":\"" + userId + "\",\"type\":" + type + ",\"start\":0,\"end\":10}")
                    .getAsJsonObject("data").getAsJsonArray("content");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static List<String> titles(JsonArray notices) {
        List<String> titles = new ArrayList<>();
        for (JsonElement notice : notices) {
            titles.add(notice.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    @Test
    public void tabsShowSystemAndSocialNoticesAndATapMarksThemRead() throws Exception {
        String author = StandInServer.logIn("13811110701", "消息作者");
        // sendMessage returns the new post's id in data, which the comment request targets.
        String postId = StandInServer.post("message/sendMessage", "{\"userId\":\"" + author + "\",\"messageContent\":\"消息中心测试帖\",\"isOpen\":0,\"picList\":[]}")
                .get("data").getAsString();
        String reader = StandInServer.logIn("13811110702", "评论者");
        StandInServer.post("message/messageComment", "{\"userId\":\"" + reader + "\",\"messageId\":\"" + postId
                + "\",\"commentsContent\":\"写得好\",\"isOpen\":0,\"toUserId\":\"\"}");
        // Logging in as the author again makes the activity run in the author's session, so it
        // shows the notices the comment created.
        StandInServer.logIn("13811110701", "消息作者");

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> system = titles(notices(author, 1));
        // The system tab is shown first; its rows must equal the type 1 titles in order.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(system));

        // pager_tv is the social tab; the wait ends when its only row is the comment notice.
        activity.findViewById(R.id.pager_tv).performClick();
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(List.of("收到新的评论")));
        assertEquals("评论者 评论了你的留言：写得好", Rows.texts(list, R.id.item_content_tv).get(0));
        // The notice is still unread before any tap, so the isRead change below comes from the
        // tap.
        assertEquals(0, notices(author, 2).get(0).getAsJsonObject().get("isRead").getAsInt());

        Rows.tap(list, R.id.item_title_tv, "收到新的评论");
        // After one tap on the social notice, the loop also expects every type 1 notice to be
        // read.
        StandInServer.waitFor(() -> notices(author, 2).get(0).getAsJsonObject().get("isRead").getAsInt() == 1);
        for (JsonElement notice : notices(author, 1)) {
            assertTrue(notice.getAsJsonObject().get("isRead").getAsInt() == 1);
        }

        // 商城消息：只有它高亮；回到系统消息后它不再高亮
        int white = Color.WHITE, blue = activity.getColor(R.color.blue_color_bg);
        activity.findViewById(R.id.news_tv).performClick();
        assertEquals(Arrays.asList(blue, blue, white), tabColors(activity));
        // The shop tab has no notices for this user, so its list ends up empty.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).isEmpty());
        activity.findViewById(R.id.periodical_tv).performClick();
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(system));
        // Going back to the system tab makes it the only white tab, with its rows reloaded.
        assertEquals(Arrays.asList(white, blue, blue), tabColors(activity));
    }

    /** The text colours of the system, social and shop tabs. */
    private static List<Integer> tabColors(MessageCenterActivity activity) {
        List<Integer> colors = new ArrayList<>();
        // The id order here fixes the order of the returned colours: system, social, shop.
        for (int id : new int[]{R.id.periodical_tv, R.id.pager_tv, R.id.news_tv}) {
            colors.add(((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
        return colors;
    }
}
