/*
 * Creates a real download through WebSiteActivity in pdf mode, then checks that
 * DownloadPDFActivity lists it. The link is the address prefix returned by getPaperDowloadAddress
 * followed by a DOI, and the test treats the activity finishing as the download being done. An
 * .apk written into the same ikeyan folder checks that only PDFs are listed. The listed item opens
 * PaperPdfActivity with its title, and after the file is deleted a pull refresh must leave the
 * list empty.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.PaperPdfActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.system.WebSiteActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My downloaded PDFs (the folder the paper download writes to), opened in the PDF reader. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPDFActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void listsTheDownloadedPdfsAndOpensOne() throws Exception {
        StandInServer.logIn("13822220019", "读下载文献的人");
        // 论文详情页的下载：WebSiteActivity pdf=true
        String title = "CRISPR-based gene editing of human stem cells";
        // h5_title becomes the file name, as the later deletion of ikeyan/<title>.pdf shows.
        Intent download = new Intent(RuntimeEnvironment.getApplication(), WebSiteActivity.class)
                .putExtra("h5_link", StandInServer.post("getPaperDowloadAddress", "{}").get("data").getAsString() + "10.1038/s41586-019-1711-4")
                .putExtra("h5_title", title)
                .putExtra("pdf", true);
        WebSiteActivity web = Robolectric.buildActivity(WebSiteActivity.class, download).setup().get();
        // The download is asynchronous; WebSiteActivity finishing is the signal that the file is
        // in place.
        StandInServer.waitFor(web::isFinishing);
        // 同一目录里的更新安装包不是 PDF
        Files.write(new File(Environment.getExternalStorageDirectory(), "ikeyan/ikeyan.apk").toPath(), new byte[]{1, 2, 3});

        DownloadPDFActivity pdfs = Robolectric.buildActivity(DownloadPDFActivity.class, new Intent()).setup().get();
        RecyclerView list = pdfs.findViewById(R.id.recyclerView);
        // The list loads asynchronously, so the test waits for the first row.
        StandInServer.waitFor(() -> !Rows.texts(list, R.id.item_title_tv).isEmpty());
        // Exactly one row shows that the .apk in the same folder is skipped.
        assertEquals(Collections.singletonList(title), Rows.texts(list, R.id.item_title_tv));
        // Only the "下载时间:" prefix is checked, because the time itself varies from run to run.
        assertTrue(Rows.texts(list, R.id.item_time_tv).get(0).startsWith("下载时间:"));
        assertEquals(View.GONE, pdfs.findViewById(R.id.empty_view).getVisibility());

        Rows.tap(list, R.id.item_title_tv, title);
        Intent read = shadowOf(pdfs).getNextStartedActivity();
        assertEquals(PaperPdfActivity.class.getName(), read.getComponent().getClassName());
        // The "pdf" extra carries the bare title; the reader adds ".pdf" itself, as its empty
        // message shows.
        assertEquals(title, read.getStringExtra("pdf"));
        PaperPdfActivity reader = Robolectric.buildActivity(PaperPdfActivity.class, read).setup().get();
        assertEquals(title, ((TextView) reader.findViewById(R.id.title_tv)).getText().toString());
        // Robolectric 无 PDF 渲染：显示的是页面的提示
        assertEquals("无法打开PDF：" + title + ".pdf", ((TextView) reader.findViewById(R.id.empty_view)).getText().toString());

        // 文件删掉后下拉刷新：列表清空，显示空页
        assertTrue(new File(Environment.getExternalStorageDirectory(), "ikeyan/" + title + ".pdf").delete());
        ((LRecyclerView) list).refresh();
        // After the file is deleted and the list refreshed, the wait ends once the empty view
        // appears.
        StandInServer.waitFor(() -> pdfs.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertTrue(Rows.texts(list, R.id.item_title_tv).isEmpty());
    }
}
