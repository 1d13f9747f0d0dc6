/*
 * Exercises WebSiteActivity through its Intent extras: h5_link is the page to load, save reports a
 * click to the server, h5_title fixes the title, and pdf downloads the file instead of showing it.
 * The tests check the WebView's loaded URL, click counts kept by StandInServer, when the page
 * title may replace the bar title, and the download path. A downloaded PDF must match the served
 * bytes exactly, and a failed fetch or a 404 must leave no file and keep the screen open.
 */
package com.cynolor.android.mvp.ui.activity.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Web pages, ads and links, the ad-click count, and a paper's PDF fetched through the same screen. */
@RunWith(RobolectricTestRunner.class)
public class WebSiteActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static WebSiteActivity open(Intent intent) {
        return Robolectric.buildActivity(WebSiteActivity.class, intent).setup().get();
    }

    private static String title(WebSiteActivity activity) {
        return ((TextView) activity.findViewById(R.id.title_tv)).getText().toString();
    }

    /** The server's click count of a link; asking counts one click too. */
    private static int clicks(String link) {
        try {
            // frontCount/save both records a click and returns the count, so every call to clicks
            // itself adds one to the value it reads.
            return StandInServer.post("frontCount/save", "{\"url\":\"" + link + "\"}").get("data").getAsInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void aBannerLinkOpensThePageAndCountsOneClick() throws Exception {
        String link = StandInServer.post("frontPage", "{}").getAsJsonObject("broadcast").getAsJsonArray("broadcastList")
                .get(0).getAsJsonObject().get("redirectUrl").getAsString();
        // before already includes the click this call just made.
        int before = clicks(link);
        // 首页幻灯片（type 0）的跳转
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class);
        intent.putExtra("h5_link", link);
        intent.putExtra("save", true);
        WebSiteActivity activity = open(intent);

        assertEquals(link, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
        int[] asked = {0};
        // Each poll adds one click of its own. With before = 5, the activity's click makes 6 and
        // the first poll reads 7 = 5 + 1 + 1; if the activity has not clicked yet, that poll reads
        // 6 and the next, after the click, reads 8 = 5 + 2 + 1. Without the activity's click the
        // reading is always one short and the wait never ends.
        StandInServer.waitFor(() -> clicks(link) == before + ++asked[0] + 1);
    }

    @Test
    public void thePolicyKeepsItsTitleWhileALinkShowsThePageTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launch dialog's text carries clickable spans; the first one opens the policy page
        // through WebSiteActivity.
        TextView policyText = ShadowDialog.getLatestDialog().findViewById(R.id.desc_tv);
        Spanned text = (Spanned) policyText.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(policyText);
        WebSiteActivity policy = open(shadowOf(main).getNextStartedActivity());
        WebView policyPage = policy.findViewById(R.id.web_view);
        assertEquals("http://app.example/share/html/rivacyPolicy.html", shadowOf(policyPage).getLastLoadedUrl());
        assertEquals("服务协议和隐私政策", title(policy));
        // A page title arriving from the WebView does not replace the policy's fixed title.
        shadowOf(policyPage).getWebChromeClient().onReceivedTitle(policyPage, "Privacy");
        assertEquals("服务协议和隐私政策", title(policy));

        WebSiteActivity.start(main, "https://ad.example.org/1", "");
        WebSiteActivity ad = open(shadowOf(main).getNextStartedActivity());
        WebView adPage = ad.findViewById(R.id.web_view);
        // For an ordinary link started with an empty title, the page's own title is shown.
        shadowOf(adPage).getWebChromeClient().onReceivedTitle(adPage, "Ad page");
        assertEquals("Ad page", title(ad));
        ad.findViewById(R.id.close_layout).performClick();
        assertTrue(ad.isFinishing());
    }

    @Test
    public void aPaperPdfIsSavedAndAFailedDownloadSaysSo() throws Exception {
        JsonObject paper = StandInServer.post("paper/search", "{\"keywords\":\"\",\"pageNum\":0,\"pageSize\":10}")
                .getAsJsonObject("data").getAsJsonArray("content").get(0).getAsJsonObject();
        // The download address is this prefix followed by the paper's doi_num.
        String prefix = StandInServer.post("getPaperDowloadAddress", "{}").get("data").getAsString();
        String title = paper.get("article_title").getAsString();
        // 文献详情页的“下载PDF”
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class);
        intent.putExtra("h5_link", prefix + paper.get("doi_num").getAsString());
        intent.putExtra("h5_title", title);
        intent.putExtra("pdf", true);
        WebSiteActivity activity = open(intent);

        // With pdf set, the activity finishes itself once the file is saved.
        StandInServer.waitFor(activity::isFinishing);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // The file is named from h5_title plus .pdf under the ikeyan folder of external storage.
        File pdf = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", title + ".pdf");
        try (InputStream served = new URL(prefix + paper.get("doi_num").getAsString()).openStream()) {
            // The saved file is compared byte for byte with a fresh fetch of the same URL.
            assertTrue(Arrays.equals(served.readAllBytes(), Files.readAllBytes(pdf.toPath())));
        }

        // A loopback address with no server on port 1, so the download cannot succeed.
        intent.putExtra("h5_link", "http://127.0.0.1:1/none.pdf");
        WebSiteActivity failed = open(intent);
        StandInServer.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the screen stays open instead of finishing.
        assertFalse(failed.isFinishing());

        // 服务器上没有这份全文：404 的正文不当作PDF保存
        intent.putExtra("h5_link", prefix + "10.0000/missing");
        intent.putExtra("h5_title", "Missing paper");
        // Clears the earlier failure toast so the wait below can only pass on a toast from this
        // download.
        ShadowToast.reset();
        WebSiteActivity missing = open(intent);
        StandInServer.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(missing.isFinishing());
        // The 404 response body must not be written out as a PDF.
        assertFalse(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", "Missing paper.pdf").exists());
    }

    @Test
    public void aClickTheServerRefusesShowsItsMessage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class);
        // An empty link with save set asks the server to count a click, which it refuses; the
        // activity shows the server's message as a toast.
        intent.putExtra("h5_link", "");
        intent.putExtra("save", true);
        open(intent);
        StandInServer.waitFor(() -> "缺少adId".equals(ShadowToast.getTextOfLatestToast()));
    }
}
