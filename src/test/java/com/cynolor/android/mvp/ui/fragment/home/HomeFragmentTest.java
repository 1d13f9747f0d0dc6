/*
 * Exercises the home page of MainActivity against StandInServer. Expected values are read from the
 * server's frontPage and version replies, so the assertions follow whatever the server serves
 * rather than fixed text. Private helpers tap a view and capture the Intent it records, open the
 * popup menus, reach a banner page by position, and find dialogs by their confirm button. The
 * update tests vary storage permission, install permission and network type. This steers the
 * update flow through its confirm, mobile-data warning, download and install steps, and the
 * downloaded file at ikeyan.apk is compared with the served bytes.
 */
package com.cynolor.android.mvp.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.activity.goods.HomeSearchActivity;
import com.cynolor.android.mvp.ui.activity.goods.ShopActivity;
import com.cynolor.android.mvp.ui.activity.goods.ShoppingCartActivity;
import com.cynolor.android.mvp.ui.activity.hot.HotResearchActivity;
import com.cynolor.android.mvp.ui.activity.hot.MeetingsActivity;
import com.cynolor.android.mvp.ui.activity.hot.RecommandPaperListActivity;
import com.cynolor.android.mvp.ui.activity.note.NoteActivity;
import com.cynolor.android.mvp.ui.activity.system.HotNewsActivity;
import com.cynolor.android.mvp.ui.activity.system.MessageCenterActivity;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lee.pullrefresh.ui.PullToRefreshScrollView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home page, and the update check and download. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Runs once for the class, so the server is up before any test reads from it.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Starts the app as on any launch after the policy was accepted, and waits for the home page to fill. */
    private static MainActivity openHome() {
        // commit() writes the flag synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed_policy", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A non-empty notice title shows that the front page reply has been bound to the views.
        StandInServer.waitFor(() -> text(main, R.id.notice_title).length() > 0);
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a view and returns the screen it started (null if none). */
    private static Intent tap(Activity activity, View view) {
        // Idling first runs pending main-looper work, so the click meets a settled UI. Idling
        // again runs whatever the click posted before the started Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the tap started nothing; reading the Intent also consumes it, so a
        // later tap does not see it.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Accepts null so a tap that navigates nowhere yields null for assertNull.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Opens one of the four popup menus and taps an entry in it. */
    private static Intent tapInMenu(Activity activity, int menuButton, int entry) {
        // The menu button itself must start no screen; it only shows the popup.
        assertNull(tap(activity, activity.findViewById(menuButton)));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        Intent started = tap(activity, menu.getContentView().findViewById(entry));
        // Every entry, cancel included, must dismiss the menu.
        assertFalse(menu.isShowing());
        return started;
    }

    /** The banner page at this position, after the user swiped to it. */
    private static View bannerPage(Activity activity, int position) {
        // The ViewPager is the first child of the banner container.
        ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(R.id.fragment_home_product_ad_layout)).getChildAt(0);
        // Passing false jumps straight to the page without animation; the idle then lets the
        // layout settle.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children in no fixed order, so the page on
            // screen is the one whose left edge equals the scroll offset. With pages 1080 wide and
            // no margin, position 2 gives scrollX 2160, which matches the child laid out at 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Reached when no child lines up, for example for a position the adapter does not have.
        throw new AssertionError("no banner page " + position);
    }

    /** The dialog showing, whose confirm button says this (同意: the policy; 立即更新: the update), or null. */
    public static Dialog dialogWithButton(String button) {
        // getShownDialogs also lists dismissed dialogs, hence the isShowing check. Other dialogs
        // may have no confirm_tv, hence the null check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView confirm = dialog.findViewById(R.id.confirm_tv);
            // contentEquals compares characters with any CharSequence, so styled text still
            // matches.
            if (dialog.isShowing() && confirm != null && button.contentEquals(confirm.getText())) {
                return dialog;
            }
        }
        return null;
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", "ikeyan.apk");
    }

    private static MotionEvent touch(int action, float y) {
        // x is fixed at 100 and the meta state at 0, because only the vertical position matters
        // for the pull gesture.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
    }

    @Test
    public void homeShowsTheServersPageAndOpensItsScreens() throws Exception {
        JsonObject page = StandInServer.post("frontPage", "{}");
        JsonObject meeting = page.getAsJsonObject("notice").getAsJsonObject("meetingInfo");
        JsonArray articles = page.getAsJsonObject("article").getAsJsonObject("articleList").getAsJsonArray("content");
        MainActivity main = openHome();

        assertEquals(meeting.get("title").getAsString(), text(main, R.id.notice_title));
        // Takes the first ten characters with each dash turned into a dot, so a yyyy-MM-dd prefix
        // is expected as yyyy.MM.dd.
        assertEquals(meeting.get("startTime").getAsString().substring(0, 10).replace('-', '.'), text(main, R.id.notice_time));
        assertEquals(meeting.get("geographical").getAsString(), text(main, R.id.notice_place));
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragment_home_product_ad_layout)).getChildAt(0);
        // One banner page is expected for each broadcast entry.
        assertEquals(page.getAsJsonObject("broadcast").getAsJsonArray("broadcastList").size(), banner.getAdapter().getCount());
        // The ticker's first child holds tv1 and tv2, which show the first two article titles.
        View ticker = ((ViewGroup) main.findViewById(R.id.upview1)).getChildAt(0);
        assertEquals(articles.get(0).getAsJsonObject().get("title").getAsString(), ((TextView) ticker.findViewById(R.id.tv1)).getText().toString());
        assertEquals(articles.get(1).getAsJsonObject().get("title").getAsString(), ((TextView) ticker.findViewById(R.id.tv2)).getText().toString());

        // These five taps and the menu entries below all navigate without a login.
        assertEquals(HotNewsActivity.class.getName(), screen(tap(main, ticker.findViewById(R.id.tv1))));
        assertEquals(HotNewsActivity.class.getName(), screen(tap(main, main.findViewById(R.id.hot_news_layout))));
        assertEquals(MeetingsActivity.class.getName(), screen(tap(main, main.findViewById(R.id.notify_img))));
        assertEquals(RecommandPaperListActivity.class.getName(), screen(tap(main, main.findViewById(R.id.lock_more_tv))));
        assertEquals(HomeSearchActivity.class.getName(), screen(tap(main, main.findViewById(R.id.home_title_search_layout))));

        assertEquals(HotResearchActivity.class.getName(), screen(tapInMenu(main, R.id.find_hot_layout, R.id.hot_research_tv)));
        assertEquals(RecommandPaperListActivity.class.getName(), screen(tapInMenu(main, R.id.research_layout, R.id.paper_recommend_tv)));
        assertEquals(ShopActivity.class.getName(), screen(tapInMenu(main, R.id.do_experiment_layout, R.id.buy_material_tv)));
        assertEquals(NoteActivity.class.getName(), screen(tapInMenu(main, R.id.publish_papers_layout, R.id.tougao_bianqian_tv)));
        // Cancel closes the menu and starts nothing.
        assertNull(tapInMenu(main, R.id.publish_papers_layout, R.id.cancel_button));
    }

    @Test
    public void adsBannerMessagesAndCartAskToLogInFirst() throws Exception {
        JsonObject page = StandInServer.post("frontPage", "{}");
        JsonArray ads = page.getAsJsonObject("ad").getAsJsonArray("adList");
        JsonArray broadcasts = page.getAsJsonObject("broadcast").getAsJsonArray("broadcastList");
        MainActivity main = openHome();
        String login = LoginByCodeActivity.class.getName();
        // While logged out, the first ad, messages and cart each redirect to login.
        for (int id : new int[]{R.id.adv_img_1, R.id.home_message_layout, R.id.home_shop_layout}) {
            assertEquals(login, screen(tap(main, main.findViewById(id))));
        }
        // The first banner page redirects to login as well.
        assertEquals(login, screen(tap(main, bannerPage(main, 0))));

        // Logging in while main stays open shows that the login check is made at tap time.
        StandInServer.logIn("13811110501", "首页用户");
        Intent ad = tap(main, main.findViewById(R.id.adv_img_3));
        assertEquals(WebSiteActivity.class.getName(), screen(ad));
        // The third ad image opens the third ad's redirectUrl, at index 2, through the h5_link
        // extra.
        assertEquals(ads.get(2).getAsJsonObject().get("redirectUrl").getAsString(), ad.getStringExtra("h5_link"));
        assertEquals(MessageCenterActivity.class.getName(), screen(tap(main, main.findViewById(R.id.home_message_layout))));
        assertEquals(ShoppingCartActivity.class.getName(), screen(tap(main, main.findViewById(R.id.home_shop_layout))));

        // 幻灯片：type 0 打开网页并计数，其他类型不跳转
        Intent link = tap(main, bannerPage(main, 0));
        assertEquals(WebSiteActivity.class.getName(), screen(link));
        assertEquals(broadcasts.get(0).getAsJsonObject().get("redirectUrl").getAsString(), link.getStringExtra("h5_link"));
        // The save extra must be true for a type 0 banner.
        assertTrue(link.getBooleanExtra("save", false));
        // A precondition on the server data: page 2 must be of a type other than 0 for the next
        // line to test the branch that does not navigate.
        assertEquals(1, broadcasts.get(2).getAsJsonObject().get("type").getAsInt());
        assertNull(tap(main, bannerPage(main, 2)));
    }

    @Test
    public void pullingDownReloadsTheHomePage() {
        MainActivity main = openHome();
        TextView title = main.findViewById(R.id.notice_title);
        String shown = title.getText().toString();
        // Clearing the title means that a refill proves a reload really happened.
        title.setText("");
        PullToRefreshScrollView pull = main.findViewById(R.id.pull_refresh_scrollview);
        View header = pull.getChildAt(0);

        // Goes down at y 10, then moves to 60 and 600 before release: a 590 pixel downward drag. A
        // header taller than 0 afterwards shows that the refresh started.
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 600));
        pull.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 600));
        assertTrue(header.getLayoutParams().height > 0);

        // The reload must bring back the same title and then collapse the header to height 0.
        StandInServer.waitFor(() -> title.getText().length() > 0);
        assertEquals(shown, title.getText().toString());
        assertEquals(0, header.getLayoutParams().height);
    }

    @Test
    public void anUpdateOnMobileDataIsConfirmedDownloadedAndInstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission is granted; without it no update is offered, as the last test shows.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Install permission is not yet allowed, so after downloading the app must first open the
        // unknown-sources settings screen.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        JsonObject version = StandInServer.post("appVersion/getAppAndriodVersion", "{}").getAsJsonObject("data");
        MainActivity main = openHome();

        // The update dialog appears only after the asynchronous version check replies.
        StandInServer.waitFor(() -> dialogWithButton("立即更新") != null);
        Dialog update = dialogWithButton("立即更新");
        assertEquals("版本更新", ((TextView) update.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(version.get("pointStr").getAsString(), ((TextView) update.findViewById(R.id.desc_tv)).getText().toString());
        update.findViewById(R.id.confirm_tv).performClick();

        // Without the Wi-Fi network set in the next test, confirming the update leads to this
        // mobile-data confirmation.
        Dialog confirm = dialogWithButton("继续");
        assertEquals("在移动网络环境跟新，会产生手机流量，确定继续？", ((TextView) confirm.findViewById(R.id.desc_tv)).getText().toString());
        confirm.findViewById(R.id.confirm_tv).performClick();

        // 下载完成后先请求“安装未知应用”的授权
        Intent[] started = new Intent[1];
        StandInServer.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started[0].getAction());
        assertEquals("package:" + app.getPackageName(), started[0].getDataString());
        // The file on disk must hold exactly the bytes the server serves at androidUrl.
        try (InputStream served = new URL(version.get("androidUrl").getAsString()).openStream()) {
            assertTrue(Arrays.equals(served.readAllBytes(), Files.readAllBytes(apk().toPath())));
        }

        // Acts as the user returning from the settings screen with RESULT_OK; the idle runs that
        // callback, which starts the install.
        shadowOf(main).receiveResult(started[0], Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install Intent must point at the downloaded file with the APK MIME type.
        assertEquals(apk().getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void onWifiTheUpdateDownloadsWithoutAskingAndInstallsWhenAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Install permission is already allowed, so the first Intent started after the download is
        // the install view itself.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = openHome();

        StandInServer.waitFor(() -> dialogWithButton("立即更新") != null);
        dialogWithButton("立即更新").findViewById(R.id.confirm_tv).performClick();
        // On Wi-Fi, no mobile-data confirmation is shown.
        assertNull(dialogWithButton("继续"));
        Intent[] started = new Intent[1];
        StandInServer.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertTrue(apk().length() > 0);
    }

    @Test
    public void noUpdateIsOfferedWithoutStoragePermissionAndCancelDownloadsNothing() {
        // Sets the policy flag by hand instead of calling openHome, so the controller is kept and
        // this launch can be destroyed.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed_policy", true).commit();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.waitFor(() -> text(first.get(), R.id.notice_title).length() > 0);
        // 关掉没有权限的这次启动（迟到的版本应答随之作废），再授予存储权限
        first.pause().stop().destroy();
        // Idling after destroy runs any late callbacks; the assertion then shows that none of them
        // opened an update dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogWithButton("立即更新"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity again = openHome();
        StandInServer.waitFor(() -> dialogWithButton("立即更新") != null);
        // 只有有存储权限的第二次启动提示更新
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirm_tv) != null
                && "立即更新".contentEquals(((TextView) d.findViewById(R.id.confirm_tv)).getText())).count());

        // Cancelling closes the dialog without the mobile-data step, starts no screen and
        // downloads no file.
        dialogWithButton("立即更新").findViewById(R.id.cancel_tv).performClick();
        assertNull(dialogWithButton("立即更新"));
        assertNull(dialogWithButton("继续"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(apk().exists());
    }
}
