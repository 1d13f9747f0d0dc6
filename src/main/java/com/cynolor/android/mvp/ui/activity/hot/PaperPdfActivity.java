/*
 * Shows a downloaded PDF, named by the "pdf" intent extra, as a vertically scrolling list of page
 * images. initData sets the title and close button, then builds the file path and passes it to
 * showPages. showPages opens one PdfRenderer, keeps it in a field, and gives the list an adapter
 * that draws a page only when its row is requested. onDestroy closes that renderer.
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynolor.android.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;

/**
 * 查看已下载的PDF（extra pdf = 文件名，不含 .pdf）
 */
public class PaperPdfActivity extends BaseActivity {
    /**
     * Written once by showPages and read by the adapter for every row; stays null if opening
     * fails, which is why onDestroy checks it.
     */
    private PdfRenderer renderer;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.paper_pdf_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra serves both as the title and as the file stem, so "a" opens ikeyan/a.pdf.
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

    //每一页在滚动到时才画成一张图片，按屏幕宽度显示
    private void showPages(File pdfFile) {
        ListView pagesLayout = findViewById(R.id.pages_layout);
        int width = getResources().getDisplayMetrics().widthPixels;
        try {
            // A missing or unreadable file throws here, so the adapter is never set and the list
            // stays empty.
            renderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
            pagesLayout.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return renderer.getPageCount();
                }

                @Override
                public Object getItem(int position) {
                    return position;
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // right after rendering, before the next row opens its own.
                    PdfRenderer.Page page = renderer.openPage(position);
                    // Height keeps the page's aspect ratio: a 1080 px screen and a 612x792 page
                    // give 1080*792/612 = 1397 px after integer division.
                    Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                    // Fills the bitmap white first, so page areas the PDF leaves undrawn show
                    // white rather than transparent.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    ImageView pageView = convertView != null ? (ImageView) convertView : new ImageView(PaperPdfActivity.this);
                    // Lets the row height follow the bitmap's aspect ratio.
                    pageView.setAdjustViewBounds(true);
                    pageView.setImageBitmap(bitmap);
                    return pageView;
                }
            });
        } catch (Throwable e) {      //文件损坏或本机无PDF渲染库时提示
            TextView emptyView = findViewById(R.id.empty_view);
            emptyView.setText("无法打开PDF：" + pdfFile.getName());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (renderer != null) {
            renderer.close();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
