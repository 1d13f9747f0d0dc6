/*
 * Opens a PDF from the shared download folder and shows every page as a full-width image stacked
 * in a vertical layout. initData reads the file name from the "pdf" extra, shows it as the title,
 * and passes the file to showPages. showPages renders one page at a time into a Bitmap. Any
 * failure while opening or rendering replaces the pages with an error line in the empty view.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynolor.android.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

/**
 * 查看已下载的PDF（extra pdf = 文件名，不含 .pdf）
 */
public class PaperPdfActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.paper_pdf_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is missing, name is null and the file looked up is "null.pdf", which ends
        // in the error text.
        String name = getIntent().getStringExtra("pdf");
        ((TextView) findViewById(R.id.title_tv)).setText(name);
        findViewById(R.id.close_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //与 PDF 下载、PDF 列表同一目录
        showPages(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", name + ".pdf"));
    }

    //每一页画成一张图片，按屏幕宽度显示
    private void showPages(File pdfFile) {
        LinearLayout pagesLayout = findViewById(R.id.pages_layout);
        int width = getResources().getDisplayMetrics().widthPixels;
        // Try-with-resources closes the renderer and then the descriptor, on success and on
        // failure alike.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Height keeps the page's aspect ratio at screen width, e.g. width 1080 and a
                // 612x792 page give 1080*792/612 = 1397 px with integer division.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new bitmap starts transparent, so it is filled white before rendering.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage call.
                page.close();
                ImageView pageView = new ImageView(this);
                // Lets the ImageView size itself to the bitmap's proportions.
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                pagesLayout.addView(pageView);
            }
        } catch (Throwable e) {      //文件损坏、内存不足或本机无PDF渲染库时提示
            TextView emptyView = findViewById(R.id.empty_view);
            emptyView.setText("无法打开PDF：" + pdfFile.getName());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen injects nothing and uses no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
