/*
 * Lists the PDF files found in the ikeyan folder of external storage and opens one in
 * PaperPdfActivity when tapped. loadPdfs empties the shared pdfList, scans the folder on a worker
 * thread and posts the result to handler. On the main thread, the handler appends the files,
 * toggles the empty view and refreshes the adapter. Opening the screen, pulling to refresh and
 * tapping the empty view each call loadPdfs. initData must run before any load, since it creates
 * the list, adapter and views that the handler touches.
 */
package com.cynolor.android.mvp.ui.activity.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.PdfEntity;
import com.cynolor.android.mvp.ui.activity.hot.PaperPdfActivity;
import com.cynolor.android.mvp.ui.adapter.PdfAdapter;
import com.cynolor.android.mvp.ui.adapter.decoration.DividerDecoration;
import com.cynolor.android.util.PdfScanner;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class DownloadPDFActivity extends BaseActivity {

  private LRecyclerView recyclerView;
  private LinearLayout closeLayout;
  private PdfAdapter pdfAdapter;
  private LRecyclerViewAdapter adapter;
  private List<PdfEntity> pdfList;
  private View emptyView;

  /**
   * Created as a field, so it binds to the looper of the thread that builds the activity, which is
   * the main thread; that is what lets handleMessage touch views. It ends the pull-refresh
   * animation first, then shows the empty view when the scan returned null or no files.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);

      recyclerView.refreshComplete(10);
      List<PdfEntity> list = (List<PdfEntity>) msg.obj;
      if (list != null && list.size() > 0) {
        pdfList.addAll(list);
        emptyView.setVisibility(View.GONE);
      } else {
        emptyView.setVisibility(View.VISIBLE);
      }
      adapter.notifyDataSetChanged();
    }
  };

  private void loadPdfs() {
    // Cleared on the calling thread before the scan starts, so the list stays empty until the
    // handler appends the new results.
    pdfList.clear();
    // Scan the download folder off the main thread and hand the result to the handler.
    new Thread() {
      @Override public void run() {
        super.run();
        List<PdfEntity> list = PdfScanner.listPdfFiles(Environment.getExternalStorageDirectory().getAbsolutePath() + "/ikeyan", ".pdf");

        Message message = new Message();
        message.obj = list;
        handler.sendMessage(message);
      }
    }.start();
  }

  @Override public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.download_pdf_layout;
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    emptyView = findViewById(R.id.empty_view);
    // Stays shown until a scan returns files, so a blank screen also serves as a tap-to-retry
    // target.
    emptyView.setVisibility(View.VISIBLE);
    closeLayout = (LinearLayout) findViewById(R.id.close_layout);

    recyclerView = (LRecyclerView) findViewById(R.id.recyclerView);
    pdfList = new ArrayList<PdfEntity>();
    pdfAdapter = new PdfAdapter(this, pdfList, R.layout.download_pdf_item_layout);
    adapter = new LRecyclerViewAdapter(pdfAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(DividerDecoration.create(this, 15.0F, R.color.white));
    recyclerView.setAdapter(adapter);
    recyclerView.setRefreshProgressStyle(0);
    recyclerView.setLoadingMoreProgressStyle(0);
    recyclerView.setPullRefreshEnabled(true);
    recyclerView.setLoadMoreEnabled(false);

    loadPdfs();

    closeLayout.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });

    emptyView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        loadPdfs();
      }
    });

    recyclerView.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        loadPdfs();
      }
    });

    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(View view, int position) {
        Intent intent = new Intent(DownloadPDFActivity.this, PaperPdfActivity.class);
        // Only the entry's name is passed, under the "pdf" key; position indexes pdfList, the same
        // list the adapter shows.
        intent.putExtra("pdf", pdfList.get(position).getName());
        startActivity(intent);
      }
    });
  }

  @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {

  }
}
