/*
 * Covers posting with pictures. The tests write JPEG photos into the app's external pictures
 * folder, then open the post screen either through the 社区 tab's "+" sheet or with a plain intent.
 * They pick the pictures through the grid's "+" cell and count finished or failed uploads from
 * each cell's marks. After sending, they check the toast, the finish and result code, and the
 * newest post the server stores. The first test also downloads each stored picture to check its
 * width. The other tests cover refused empty text and uploads that fail and are retried.
 */
package com.cynolor.android.mvp.ui.activity.message;

import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.choose;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.idle;
import static com.cynolor.android.mvp.ui.fragment.social.SocialUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialAllFragment;
import com.cynolor.android.mvp.ui.fragment.social.SocialUi;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post with pictures, from the 社区 tab's "+" sheet (发帖). */
@RunWith(RobolectricTestRunner.class)
public class SendMessageActivityTest {

    /**
     * Started once for the class; uploads and posts go to it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** A JPEG taken with the camera: it lands in the device's pictures folder, where the album picks from. */
    private static File photo(String name, int width, int height) throws Exception {
        // mkdirs makes sure the pictures folder exists before a file is written into it.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A solid blue bitmap of exactly the given size, saved as JPEG at quality 100; the widths
        // checked after upload come from these sizes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The screen as the 社区 tab opens it (its intent, from the sheet's 发帖). */
    private static SendMessageActivity open(Intent intent) {
        return Robolectric.buildActivity(SendMessageActivity.class, intent).setup().get();
    }

    private static View cell(SendMessageActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.picture_gridview);
        idle();
        // The child at that index, which is null if the grid has fewer children.
        return grid.getChildAt(position);
    }

    /** Taps the grid's "+" cell (its last cell), which opens the album. */
    private static void addPictures(SendMessageActivity screen) {
        GridView grid = screen.findViewById(R.id.picture_gridview);
        // The "+" cell is the adapter's last one, so its index is count minus 1, and it is passed
        // as view, position and id.
        int last = grid.getAdapter().getCount() - 1;
        grid.performItemClick(cell(screen, last), last, last);
        idle();
    }

    /** Number of picture cells (without the "+") whose upload is done. */
    private static int uploaded(SendMessageActivity screen) {
        GridView grid = screen.findViewById(R.id.picture_gridview);
        // Measuring at an exact width of 1000 with unspecified height, then laying out at the
        // measured height, makes the grid's children reflect its current cells before they are
        // read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        int done = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            // A cell counts as done only when its delete mark shows and both the uploading mask
            // and the failed mark are gone.
            if (cell.findViewById(R.id.grid_view_item_del).getVisibility() == View.VISIBLE
                    && cell.findViewById(R.id.grid_view_item_mask).getVisibility() == View.GONE
                    && cell.findViewById(R.id.grid_view_item_failed).getVisibility() == View.GONE) {
                done++;
            }
        }
        return done;
    }

    private static void send(SendMessageActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.content_edit)).setText(text);
        // commit_layout sends whatever content_edit holds; an empty check is left to the screen.
        screen.findViewById(R.id.commit_layout).performClick();
        idle();
    }

    /** My newest post on the server (message/meMessage). */
    private static JsonObject myNewestPost(String userId) throws Exception {
        // Asks for a page of size 1 and takes its first item, so it throws when the user has no
        // post yet.
        return SocialUi.feed("message/meMessage", userId, 1).getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject();
    }

    @Test
    public void postingTwoPicturesUploadsShrinksAndShowsThePostInTheFeed() throws Exception {
        String me = StandInServer.logIn("13833330011", "发帖人甲");
        // 一张大照片和一张更新的小截图：小图先压缩完、先传完，大图随后也要上传
        File big = photo("a.jpg", 4000, 2000);
        // The big photo's time is moved 60 s back, so the small photo is the newer file, as the
        // comment above describes.
        big.setLastModified(big.lastModified() - 60_000);
        photo("b.jpg", 300, 200);
        // The screen is reached through the app, the 全部 tab and the "+" sheet's 发帖, and the intent
        // that sheet starts is the one used to open it.
        MainActivity main = SocialUi.startApp();
        SocialFragment social = SocialUi.openSocial(main);
        RecyclerView list = SocialUi.openTab(social, "全部", SocialAllFragment.class);
        social.getView().findViewById(R.id.hot_add).performClick();
        idle();
        choose("发帖");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SendMessageActivity.class.getName(), intent.getComponent().getClassName());

        SendMessageActivity screen = open(intent);
        addPictures(screen);
        StandInServer.waitFor(() -> uploaded(screen) == 2);
        // Tapping both_select_icon before sending is what makes the stored post's isOpen 1.
        screen.findViewById(R.id.both_select_icon).performClick();
        idle();
        send(screen, "两张图的帖子");
        StandInServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // One second of main-looper time lets the screen finish after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
        assertEquals(200, shadowOf(screen).getResultCode());

        JsonObject post = myNewestPost(me);
        assertEquals("两张图的帖子", post.get("messagesContent").getAsString());
        assertEquals(1, post.get("isOpen").getAsInt());
        JsonArray pictures = post.getAsJsonArray("appPicturesDoList");
        assertEquals(2, pictures.size());
        int[] widths = new int[2];
        for (int i = 0; i < pictures.size(); i++) {
            String url = pictures.get(i).getAsJsonObject().get("pictureUrl").getAsString();
            // Every stored URL must start with the cynolor.uploads property followed by
            // root/weibo_img/.
            assertTrue(url, url.startsWith(System.getProperty("cynolor.uploads") + "root/weibo_img/"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            widths[i] = BitmapFactory.decodeStream(connection.getInputStream()).getWidth();
        }
        // Sorted because the server's order of pictures is not relied on: the small photo keeps
        // its 300 width, and the 4000-wide one comes back 1600 wide.
        java.util.Arrays.sort(widths);
        assertEquals(300, widths[0]);
        assertEquals(1600, widths[1]);  // 大图缩到 1600 宽再上传

        // 回到社区：当前的“全部”页刷新，新帖在最上面
        shadowOf(main).receiveResult(intent, 200, null);
        StandInServer.waitFor(() -> row(list, R.id.summery_txt, "两张图的帖子") != null);
        assertEquals(1, list.getChildAdapterPosition(row(list, R.id.summery_txt, "两张图的帖子")));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        String me = StandInServer.logIn("13833330012", "发帖人乙");
        SendMessageActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SendMessageActivity.class));
        // Text of spaces only is refused at once, with no waitFor: the toast shows, the screen
        // stays open and the new user has no post on the server.
        send(screen, "   ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(0, SocialUi.feed("message/meMessage", me, 1).getAsJsonObject("data").getAsJsonArray("content").size());
    }

    /** The grid's mark of a failed upload uploads again; a deleted picture is not sent. */
    @Test
    public void failedUploadsAreRetriedAndADeletedPictureIsNotSent() throws Exception {
        String me = StandInServer.logIn("13833330013", "发帖人丙");
        photo("c.jpg", 800, 600);
        photo("d.jpg", 600, 800);
        SendMessageActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), SendMessageActivity.class));
        String ossDir = System.getProperty("cynolor.oss.dir");
        // cynolor.oss.dir points at a temporary file instead of a folder while the pictures are
        // picked, and the test then waits for both uploads to fail; finally puts the old value
        // back for the retries and later tests.
        System.setProperty("cynolor.oss.dir", File.createTempFile("oss", ".file").getPath());
        try {
            addPictures(screen);
            StandInServer.waitFor(() -> failed(screen) == 2);
        } finally {
            System.setProperty("cynolor.oss.dir", ossDir);
        }
        // Tapping each failed mark uploads that picture again, now with the old setting, until
        // both cells count as done.
        cell(screen, 0).findViewById(R.id.grid_view_item_failed).performClick();
        cell(screen, 1).findViewById(R.id.grid_view_item_failed).performClick();
        StandInServer.waitFor(() -> uploaded(screen) == 2);

        // Deleting cell 0 asks for confirmation; after it one done cell remains, and the post is
        // stored with one picture.
        cell(screen, 0).findViewById(R.id.grid_view_item_del).performClick();
        idle();
        SocialUi.confirm("确定要删除吗？");
        assertEquals(1, uploaded(screen));
        send(screen, "删掉一张图的帖子");
        StandInServer.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject post = myNewestPost(me);
        assertEquals("删掉一张图的帖子", post.get("messagesContent").getAsString());
        assertEquals(1, post.getAsJsonArray("appPicturesDoList").size());
    }

    private static int failed(SendMessageActivity screen) {
        // uploaded is called only for its measure and layout, so the failed marks are read from
        // current children.
        uploaded(screen);
        GridView grid = screen.findViewById(R.id.picture_gridview);
        int failed = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.grid_view_item_failed).getVisibility() == View.VISIBLE) {
                failed++;
            }
        }
        return failed;
    }
}
