/*
 * Binds a downloaded-PDF row by showing its name and its download time formatted as a date.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.PdfEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class PdfAdapter extends BaseListAdapter<PdfEntity>{

    public PdfAdapter(Context c, List<PdfEntity> l, int layoutId) {
        super(c, l, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, PdfEntity info, int position) {
        holder.setText(R.id.item_title_tv, info.getName());
        // The stored time goes through Long.valueOf as epoch milliseconds, and SimpleDateFormat's
        // default pattern and locale format it.
        holder.setText(R.id.item_time_tv, "下载时间:" + new SimpleDateFormat().format(Long.valueOf(info.getTime())));
    }
}
