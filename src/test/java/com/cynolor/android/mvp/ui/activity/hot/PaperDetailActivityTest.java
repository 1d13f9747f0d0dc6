/*
 * Tests PaperDetailActivity opened by paperId, as the paper lists open it. The open helper waits
 * for the title to load; small helpers read texts, visibilities, the collect icon's drawable
 * resource and the next started intent. Translation is pointed at failing services through the
 * cynolor.translate property. Collecting is checked on screen and with myCollection/checkStatus.
 * The PDF download is followed through WebSiteActivity, onto external storage and into
 * PaperPdfActivity. The last test checks that collecting, the full-text request and the download
 * first need login, and that the download then needs the storage permission.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A paper: its detail, translation, PDF download and reading, full-text request, collecting it. */
@RunWith(RobolectricTestRunner.class)
public class PaperDetailActivityTest {

    /**
     * Runs once before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** As the paper lists start it. */
    private static ActivityController<PaperDetailActivity> open(String paperId) {
        // Only paperId is passed; the rest of the page loads from the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaperDetailActivity.class).putExtra("paperId", paperId);
        ActivityController<PaperDetailActivity> controller = Robolectric.buildActivity(PaperDetailActivity.class, intent).setup();
        // A non-empty title marks the detail as loaded; the controller is returned so a caller can
        // later pause and resume the same activity.
        StandInServer.waitFor(() -> text(controller.get(), R.id.paper_title_tv).length() > 0);
        return controller;
    }

    private static String text(PaperDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(PaperDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** A tap on a ButterKnife-bound view: the listener ignores a second tap until the main looper has run. */
    private static void tap(PaperDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Every tap in this class goes through here, so back-to-back taps such as close followed
        // by translate each take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(PaperDetailActivity activity) {
        // Each call takes the next started intent off the queue, so a second call returns the
        // following one or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int icon(PaperDetailActivity activity) {
        // getCreatedFromResId gives the drawable resource the icon was built from, compared with
        // social_collect and social_collect_select.
        return shadowOf(((ImageView) activity.findViewById(R.id.collect_icon)).getDrawable()).getCreatedFromResId();
    }

    private static boolean collectedOnServer(String userId, String paperId) throws Exception {
        // collectType is 3 here and 2 in the periodical test; the field is spelled itermId as the
        // endpoint takes it.
        return StandInServer.post("myCollection/checkStatus",
                "{\"userId\":\"" + userId + "\",\"itermId\":\"" + paperId + "\",\"collectType\":3}").get("data").getAsBoolean();
    }

    @Test
    public void showsThePaper() {
        PaperDetailActivity paper = open("102").get();
        assertEquals("Single-cell atlas of the mouse brain", text(paper, R.id.paper_title_tv));
        assertEquals("Nov 2019", text(paper, R.id.date_value_tv));
        assertEquals("Cell", text(paper, R.id.journal_value_tv));
        assertEquals("Liu Yang et al.", text(paper, R.id.authors_value_tv));
        assertEquals("31761234", text(paper, R.id.pmid_value_tv));
        assertEquals("10.1016/j.cell.2019.10.001", text(paper, R.id.doi_value_tv));
        assertEquals("38.637", text(paper, R.id.factors_value_tv));
        assertEquals("A single-cell transcriptome atlas of the adult mouse brain covering 500,000 cells.", text(paper, R.id.abstract_tv));
        // Paper 102 has a DOI, so the download button shows and the full-text request is hidden;
        // paper 104 below shows the reverse.
        assertEquals(View.VISIBLE, visibility(paper, R.id.pdf_download_tv));
        assertEquals(View.GONE, visibility(paper, R.id.transmit_tv));

        LineChart chart = paper.findViewById(R.id.lineChart);
        StandInServer.waitFor(() -> chart.getXAxis().getValueFormatter() != null);
        // The x-axis formatter labels index 4; index 5 lies past the data and gets null.
        assertEquals("2019年", chart.getXAxis().getValueFormatter().getFormattedValue(4));
        assertNull(chart.getXAxis().getValueFormatter().getFormattedValue(5));
    }

    @Test
    public void translatesTheTitleAndAbstractWithoutLogin() {
        PaperDetailActivity paper = open("102").get();
        // No one logs in during this test.
        tap(paper, R.id.abstract_translate_tv);
        StandInServer.waitFor(() -> visibility(paper, R.id.translate_layout) == View.VISIBLE
                && visibility(paper, R.id.paper_title_transmit_tv) == View.VISIBLE);
        // 翻译服务替身原样返回
        assertEquals("Single-cell atlas of the mouse brain", text(paper, R.id.paper_title_transmit_tv));
        assertEquals("A single-cell transcriptome atlas of the adult mouse brain covering 500,000 cells.", text(paper, R.id.translate_tv));
        // The translate button is hidden while a translation is shown.
        assertEquals(View.GONE, visibility(paper, R.id.abstract_translate_tv));

        // Closing hides both translated views and brings the button back.
        tap(paper, R.id.close_translate_tv);
        assertEquals(View.GONE, visibility(paper, R.id.translate_layout));
        assertEquals(View.GONE, visibility(paper, R.id.paper_title_transmit_tv));
        assertEquals(View.VISIBLE, visibility(paper, R.id.abstract_translate_tv));

        // 已翻译过：立即显示，不再请求
        tap(paper, R.id.abstract_translate_tv);
        // Asserted without any wait right after the tap.
        assertEquals(View.VISIBLE, visibility(paper, R.id.translate_layout));
        assertEquals(View.VISIBLE, visibility(paper, R.id.paper_title_transmit_tv));
    }

    @Test
    public void aFailingTranslationLeavesThePageAsItWas() throws Exception {
        PaperDetailActivity paper = open("103").get();
        // Kept so the working translator can be restored after each bad address.
        String translator = System.getProperty("cynolor.translate");
        // 服务器答 404；连不上翻译服务
        for (String gone : new String[]{translator + "-gone", "http://127.0.0.1:1/translate"}) {
            // The property is changed only around one tap and restored in finally, so later taps
            // and tests see the working translator even if the wait fails.
            System.setProperty("cynolor.translate", gone);
            try {
                tap(paper, R.id.abstract_translate_tv);
                // The attempt counts as over once the latest dialog is no longer showing.
                StandInServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            } finally {
                System.setProperty("cynolor.translate", translator);
            }
        }
        // After both failures the page must be in its untranslated state.
        assertEquals(View.GONE, visibility(paper, R.id.translate_layout));
        assertEquals(View.GONE, visibility(paper, R.id.paper_title_transmit_tv));
        assertEquals(View.VISIBLE, visibility(paper, R.id.abstract_translate_tv));
    }

    @Test
    public void downloadsThePdfThenOpensIt() throws Exception {
        StandInServer.logIn("13822220009", "下载全文的人");
        // Login and the storage permission are both granted before the download button is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String title = "Graphene oxide membranes for water purification";
        // The download is expected under ikeyan/ on external storage, named after the title;
        // deleting it first makes the button offer a download.
        File pdf = new File(Environment.getExternalStorageDirectory(), "ikeyan/" + title + ".pdf");
        pdf.delete();
        ActivityController<PaperDetailActivity> controller = open("103");
        PaperDetailActivity paper = controller.get();
        assertEquals("下载PDF全文", text(paper, R.id.pdf_download_tv));

        tap(paper, R.id.pdf_download_tv);
        Intent download = next(paper);
        assertEquals(WebSiteActivity.class.getName(), download.getComponent().getClassName());
        assertTrue(download.getBooleanExtra("pdf", false));
        // The link ends with the paper's DOI.
        assertTrue(download.getStringExtra("h5_link").endsWith("/download/10.1038/s41598-019-53001-1"));
        assertEquals(title, download.getStringExtra("h5_title"));

        WebSiteActivity web = Robolectric.buildActivity(WebSiteActivity.class, download).setup().get();
        // WebSiteActivity is expected to finish itself once the download is done.
        StandInServer.waitFor(web::isFinishing);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        // A PDF file starts with the ASCII bytes %PDF.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "US-ASCII").startsWith("%PDF"));

        // 回到详情页：按钮变为查看，打开阅读页
        controller.pause().resume();
        // After the pause and resume the label must offer viewing instead of downloading.
        assertEquals("查看PDF全文", text(paper, R.id.pdf_download_tv));
        tap(paper, R.id.pdf_download_tv);
        Intent read = next(paper);
        assertEquals(PaperPdfActivity.class.getName(), read.getComponent().getClassName());
        // The reader gets the title under "pdf", not a file path.
        assertEquals(title, read.getStringExtra("pdf"));

        PaperPdfActivity reader = Robolectric.buildActivity(PaperPdfActivity.class, read).setup().get();
        assertEquals(title, ((TextView) reader.findViewById(R.id.title_tv)).getText().toString());
        // Robolectric 无 PDF 渲染：显示的是页面的提示
        TextView message = reader.findViewById(R.id.empty_view);
        // empty_view shows a message naming the file the reader could not render.
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("无法打开PDF：" + title + ".pdf", message.getText().toString());
    }

    @Test
    public void requestsTheFullTextWhenThereIsNoDoi() throws Exception {
        String userId = StandInServer.logIn("13822220010", "求助全文的人");
        PaperDetailActivity paper = open("104").get();
        // Paper 104 has no DOI, so only the full-text request is offered.
        assertEquals(View.GONE, visibility(paper, R.id.pdf_download_tv));
        assertEquals(View.VISIBLE, visibility(paper, R.id.transmit_tv));

        tap(paper, R.id.transmit_tv);
        StandInServer.waitFor(() -> "已传递".equals(ShadowToast.getTextOfLatestToast()));
        // The request must appear among this user's questions, carrying the paper title and its
        // PMID.
        String asked = StandInServer.post("questions/meQuestions", "{\"userId\":\"" + userId + "\",\"pageNo\":0,\"size\":10}").toString();
        assertTrue(asked.contains("文献求助:Gut microbiota and sleep quality in adults"));
        assertTrue(asked.contains("PMID:31780002"));
    }

    @Test
    public void collectsAndUncollectsThePaper() throws Exception {
        String userId = StandInServer.logIn("13822220011", "收藏论文的人");
        // Collected on the server before opening, so the icon must start selected.
        StandInServer.post("myCollection/add", "{\"userId\":\"" + userId + "\",\"itermId\":\"101\",\"collectType\":3}");
        PaperDetailActivity paper = open("101").get();
        StandInServer.waitFor(() -> icon(paper) == R.drawable.social_collect_select);

        tap(paper, R.id.collect_layout);
        StandInServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.social_collect, icon(paper));
        // The server must agree with the icon after each toggle.
        assertFalse(collectedOnServer(userId, "101"));

        tap(paper, R.id.collect_layout);
        StandInServer.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.social_collect_select, icon(paper));
        assertTrue(collectedOnServer(userId, "101"));
    }

    @Test
    public void collectDownloadAndHelpNeedLoginAndTheDownloadStorage() throws Exception {
        // Nobody is logged in yet; each protected action must start the login screen.
        PaperDetailActivity out = open("104").get();
        tap(out, R.id.collect_layout);
        assertEquals(LoginByCodeActivity.class.getName(), next(out).getComponent().getClassName());
        tap(out, R.id.transmit_tv);
        assertEquals(LoginByCodeActivity.class.getName(), next(out).getComponent().getClassName());
        // Paper 101 has a DOI, so its download button can be tapped.
        PaperDetailActivity outWithDoi = open("101").get();
        tap(outWithDoi, R.id.pdf_download_tv);
        assertEquals(LoginByCodeActivity.class.getName(), next(outWithDoi).getComponent().getClassName());

        // 已登录但没有存储权限：只请求权限，不下载
        StandInServer.logIn("13822220012", "没给权限的人");
        // Now logged in, but WRITE_EXTERNAL_STORAGE was never granted in this test.
        PaperDetailActivity in = open("101").get();
        tap(in, R.id.pdf_download_tv);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(in).getAction());
        // The permission request must be the only started activity; null shows no download screen
        // followed.
        assertNull(next(in));
    }
}
