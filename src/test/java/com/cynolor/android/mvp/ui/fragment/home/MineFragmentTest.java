/*
 * Tests Mine, the profile tab of MainActivity, against StandInServer. Accounts, messages,
 * questions and comments are created through server posts. The tab is then opened and its
 * counters, login gating, avatar upload and share dialog are checked. openMine accepts the policy
 * through the dialog shown at launch rather than through a stored flag. Assertions on
 * server-backed results wait on a visible effect, such as a counter text or a toast. The
 * failed-upload test sends uploads to a plain file through the cynolor.oss.dir system property and
 * restores the property afterwards.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.cynolor.android.prefs.UserSession;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine: the profile summary and counters, login gates, the avatar and the app's share. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Runs once for the class, so the server is up before any test posts to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    private static String toast() {
        // The text is null when no toast has been shown; mapping that to null keeps equals checks
        // inside waits from throwing.
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Starts the app, accepts the policy and opens the Mine tab. */
    private static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest dialog at launch is expected to be the policy dialog, and its confirm button
        // accepts the policy.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        main.findViewById(R.id.tab_mine).performClick();
        // The share row is both present and shown only once the Mine tab is displayed.
        StandInServer.waitFor(() -> main.findViewById(R.id.mine_share_layout) != null
                && main.findViewById(R.id.mine_share_layout).isShown());
        return main;
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling runs whatever the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the avatar and picks the sheet's option with that text. */
    private static void avatarFrom(MainActivity main, String option) {
        click(main, R.id.mine_logo_iv);
        // Each option row is a ViewGroup whose first child is the Button with the label. The
        // instanceof and child-count checks skip any other children.
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.x_action_sheet_content_layout);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 0
                    && option.equals(((Button) ((ViewGroup) row).getChildAt(0)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private static String serverPic(String userId) throws Exception {
        // Reads user_pic as the server stored it, independent of the app's local session.
        return StandInServer.post("user/getUserInfo", "{\"userId\":\"" + userId + "\"}")
                .getAsJsonObject("data").get("user_pic").getAsString();
    }

    @Test
    public void showsTheNicknameAndTheServersCounters() throws Exception {
        String userId = StandInServer.logIn("13800000241", "小冯");
        // Keeps the last message's id so the two comments below attach to it. Three messages, one
        // question and two comments are expected to show as 3, 1 and 2, and forwards as 0.
        String messageId = null;
        for (int i = 0; i < 3; i++) {
            messageId = StandInServer.post("message/sendMessage",
                    "{\"userId\":\"" + userId + "\",\"messageContent\":\"冯的留言" + i + "\"}").get("data").getAsString();
        }
        StandInServer.post("questions/sendQuestion", "{\"userId\":\"" + userId + "\",\"title\":\"冯的问题\"}");
        for (int i = 0; i < 2; i++) {
            StandInServer.post("message/messageComment", "{\"userId\":\"" + userId + "\",\"messageId\":\""
                    + messageId + "\",\"commentsContent\":\"冯的评论" + i + "\"}");
        }

        MainActivity main = openMine();
        // Counters load asynchronously, so the test waits for the message count before checking
        // the rest.
        StandInServer.waitFor(() -> "3".equals(text(main, R.id.social_send_note_tv)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_llay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.unlogin_llay).getVisibility());
        assertEquals("小冯", text(main, R.id.mine_name));
        assertEquals("1", text(main, R.id.social_issue_tv));
        assertEquals("2", text(main, R.id.social_comment_tv));
        assertEquals("0", text(main, R.id.social_transmit_tv));
    }

    @Test
    public void loggedOutMineSendsTheLoginGatedActionsToLogin() {
        MainActivity main = openMine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.unlogin_llay).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.login_llay).getVisibility());
        // When logged out, the message counter is an empty string, not "0".
        assertEquals("", text(main, R.id.social_send_note_tv));

        for (int id : new int[]{R.id.btn_login, R.id.social_send_note, R.id.social_issue, R.id.all_order_tv}) {
            click(main, id);
            assertEquals(LoginByCodeActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void avatarFromTheAlbumIsCroppedUploadedAndSaved() throws Exception {
        String userId = StandInServer.logIn("13800000242", "小陈");
        // Writes an 800x600 JPEG into the app's pictures folder, for the album choice below to
        // pick up.
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "holiday.jpg"))) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        MainActivity main = openMine();
        avatarFrom(main, "相册");
        StandInServer.waitFor(() -> "头像修改成功".equals(toast()));

        String avatar = UserSession.from(main).getAvatar();
        // The avatar URL must point under the server's account_img storage path, and the server's
        // record must hold the same URL.
        assertTrue(avatar, avatar.startsWith(StandInServer.start().url() + "oss/yziky/root/user_img/account_img/"));
        assertEquals(avatar, serverPic(userId));
        // The stored URL must actually serve a JPEG.
        HttpURLConnection image = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/jpeg", image.getContentType());
    }

    @Test
    public void aFailedUploadSaysSoAndKeepsNoAvatar() throws Exception {
        String userId = StandInServer.logIn("13800000243", "小褚");
        // Saved so the finally block can put the real storage folder back.
        String ossDir = System.getProperty("cynolor.oss.dir");
        // the OSS folder is a plain file: the upload cannot be written
        File blocked = File.createTempFile("oss", ".blocked");
        System.setProperty("cynolor.oss.dir", blocked.getAbsolutePath());
        try {
            MainActivity main = openMine();
            avatarFrom(main, "拍照");
            StandInServer.waitFor(() -> "头像上传失败，请重新上传".equals(toast()));
            // After the failure, neither the local session nor the server keeps an avatar.
            assertEquals("", UserSession.from(main).getAvatar());
            assertEquals("", serverPic(userId));
        } finally {
            System.setProperty("cynolor.oss.dir", ossDir);
            blocked.delete();
        }
    }

    @Test
    public void shareOpensTheCardAndSharesIt() {
        MainActivity main = openMine();
        click(main, R.id.mine_share_layout);
        // Waits until the latest dialog is showing and holds the share target before tapping it.
        StandInServer.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.weixin_haoyou_layout) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.weixin_haoyou_layout).performClick();
        StandInServer.waitFor(() -> "微信好友分享成功".equals(toast()));
    }
}
