/*
 * Checks that HotNewsActivity lists the titles of the server's first news/getList page in the
 * server's order. Tapping a row starts ArticleDetailActivity, carrying the item's link, cover and
 * digest as the url, pic and desc extras. The article is then built from that same Intent, so the
 * checks on its title, loaded URL and share toast run on exactly what the list passed. Expected
 * values are read from the server at run time rather than written into the test.
 */
package com.cynolor.android.mvp.ui.activity.system;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The hot news list and an article. */
@RunWith(RobolectricTestRunner.class)
public class HotNewsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static JsonArray news() throws Exception {
        // Returns data.content of the response, the array of news objects each test compares the
        // screen against.
        return StandInServer.post("news/getList", "{\"pageNum\":0,\"pageSize\":10,\"type\":0}")
                .getAsJsonObject("data").getAsJsonArray("content");
    }

    /** Opens the list as the home page does and waits for its first page. */
    private static HotNewsActivity openList(int rows) {
        HotNewsActivity activity = Robolectric.buildActivity(HotNewsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waiting on the row count equal to the server's item count makes sure the whole page is
        // bound before rows are read or tapped.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).size() == rows);
        return activity;
    }

    @Test
    public void theListShowsTheServersNewsAndOpensAnArticle() throws Exception {
        JsonArray news = news();
        List<String> titles = new ArrayList<>();
        for (JsonElement item : news) {
            titles.add(item.getAsJsonObject().get("title").getAsString());
        }
        StandInServer.logIn("13811110601", "读新闻");
        HotNewsActivity activity = openList(news.size());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // List equality also checks order, so the screen must keep the server's ordering.
        assertEquals(titles, Rows.texts(list, R.id.item_title_tv));

        // Index 1 requires the server's first page to hold at least two items; get(1) throws
        // otherwise.
        JsonObject second = news.get(1).getAsJsonObject();
        Rows.tap(list, R.id.item_title_tv, second.get("title").getAsString());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second.get("link").getAsString(), intent.getStringExtra("url"));
        assertEquals(second.get("cover").getAsString(), intent.getStringExtra("pic"));
        assertEquals(second.get("digest").getAsString(), intent.getStringExtra("desc"));

        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(second.get("title").getAsString(), ((TextView) article.findViewById(R.id.title_tv)).getText().toString());
        // getLastLoadedUrl shows that the WebView was pointed at the link from the url extra.
        assertEquals(second.get("link").getAsString(), shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl());
        article.findViewById(R.id.share_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_haoyou_layout).performClick();
        StandInServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void openingAnArticleNeedsLogin() throws Exception {
        JsonArray news = news();
        // No logIn here; the list loads while logged out, and tapping an item leads to the login
        // screen.
        HotNewsActivity activity = openList(news.size());
        Rows.tap(activity.findViewById(R.id.recyclerView), R.id.item_title_tv, news.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
