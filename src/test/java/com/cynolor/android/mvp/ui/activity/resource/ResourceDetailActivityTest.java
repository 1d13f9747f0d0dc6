/*
 * Robolectric tests that open ResourceDetailActivity with a resourceId extra, wait for its detail
 * to load from StandInServer, then tap download, collect and share. Each tap is checked against
 * the Intent it starts, the toast it shows and what the server's collection list then holds. The
 * server is started once per class, and a test logs in through StandInServer.logIn before building
 * the activity, so the session is in place when the activity starts. The helpers open, text, icon,
 * tap and collections are shared by all three tests.
 */
package com.cynolor.android.mvp.ui.activity.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A resource's detail, opened as the list opens it; download, collect, share. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDetailActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static ResourceDetailActivity open(String resourceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailActivity.class).putExtra("resourceId", resourceId);
        // setup() runs create, start and resume, so the activity has sent its detail request by
        // the time get() returns; the fields stay empty until the response is bound.
        ResourceDetailActivity activity = Robolectric.buildActivity(ResourceDetailActivity.class, intent).setup().get();
        // A non-empty title means the detail has loaded. For an id that fails to load the title
        // never fills, so the failure test builds its activity without this helper.
        StandInServer.waitFor(() -> text(activity, R.id.resource_title_tv).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The picture the collect button shows. */
    private static int icon(Activity activity) {
        // getCreatedFromResId returns the drawable resource the ImageView was set from, so the
        // result can be compared directly with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(R.id.collect_icon)).getDrawable()).getCreatedFromResId();
    }

    /** A tap on a ButterKnife button (it ignores a second tap until the main looper has run). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main looper's queued work after each click makes posted handlers take effect
        // before the test reads started activities or taps again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's collected resources on the server. */
    private static String collections(String userId) throws Exception {
        // The whole response is returned as JSON text, so callers check membership with a
        // substring such as "item_id":"602" rather than parsing it.
        return StandInServer.post("myCollection/get", "{\"userId\":\"" + userId + "\",\"collectType\":6,\"pageNo\":0,\"size\":10}").toString();
    }

    @Test
    public void showsTheResourceAndDownloadsCollectsAndSharesIt() throws Exception {
        // The returned id is what collections queries, so the server check is scoped to this
        // user's collection.
        String userId = StandInServer.logIn("13855550822", "资源乙");
        ResourceDetailActivity activity = open("602");
        assertEquals("PCR 引物设计指南", text(activity, R.id.resource_title_tv));
        assertEquals("PDF", text(activity, R.id.file_type_tv));
        assertEquals("1.1M", text(activity, R.id.file_count_tv));
        assertEquals("5币", text(activity, R.id.download_price_tv));
        assertEquals("科研助手", text(activity, R.id.upload_author_tv));
        assertEquals("引物长度、GC含量与Tm值的设计要点。", text(activity, R.id.resource_desc_tv));

        tap(activity, R.id.download_tv);
        // When logged in with a loaded detail, download opens WebSiteActivity on the file link
        // instead of downloading in place.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebSiteActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getStringExtra("h5_link"), download.getStringExtra("h5_link").endsWith("/download/pcr-primer-guide.pdf"));

        tap(activity, R.id.collect_layout);
        StandInServer.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is awaited first so the server query runs only after the collect request has
        // been answered.
        assertTrue(collections(userId).contains("\"item_id\":\"602\""));

        tap(activity, R.id.share_layout);
        // Share opens a dialog; clicking its weixin_haoyou_layout option is what produces the
        // success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_haoyou_layout).performClick();
        StandInServer.waitFor(() -> "微信好友分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // 再次打开：显示已收藏，点一下取消收藏
        ResourceDetailActivity again = open("602");
        // The collected state is applied after the detail loads, so the icon is polled rather than
        // read once.
        StandInServer.waitFor(() -> icon(again) == R.drawable.social_collect_select);
        tap(again, R.id.collect_layout);
        StandInServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collections(userId).contains("\"item_id\":\"602\""));
        // After uncollecting, the icon returns to the unselected drawable without reopening the
        // screen.
        assertEquals(R.drawable.social_collect, icon(again));
    }

    @Test
    public void aResourceThatFailedToLoadDownloadsNothingAndStillShares() throws Exception {
        StandInServer.logIn("13855550823", "资源丙");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResourceDetailActivity.class).putExtra("resourceId", "699");
        // Id 699 never fills the title, so the activity is built directly and the test waits on
        // the error toast instead.
        ResourceDetailActivity activity = Robolectric.buildActivity(ResourceDetailActivity.class, intent).setup().get();
        StandInServer.waitFor(() -> "资源不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(activity, R.id.download_tv);
        // With no loaded detail, a download tap starts no activity at all, yet sharing still works
        // below.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(activity, R.id.share_layout);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_haoyou_layout).performClick();
        StandInServer.waitFor(() -> "微信好友分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void downloadingAndCollectingAskForLoginWhenLoggedOut() {
        // No logIn call in this test, and both taps are expected to lead to the login screen.
        ResourceDetailActivity activity = open("601");
        assertEquals("Western Blot 实验手册", text(activity, R.id.resource_title_tv));
        tap(activity, R.id.download_tv);
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.collect_layout);
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
