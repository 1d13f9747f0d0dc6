/*
 * Binds paper entries to list rows through the shared list adapter base. Each row gets a bold
 * title, a publication date line, the journal abbreviation and a rating bar.
 */
package com.cynolor.android.mvp.ui.adapter.hot;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.hot.paper.Paper;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class PaperAdapter extends BaseListAdapter<Paper> {
    public PaperAdapter(Context context, List<Paper> dataList, int layoutResId) {
        super(context, dataList, layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, Paper item, int position) {
        RatingBar ratingbar = (RatingBar) holder.getView(R.id.item_ratingbar);
        // The rating is fixed at five stars for every row, whatever the item holds.
        ratingbar.setStar(5.0F);
        TextView free = (TextView) holder.getView(R.id.item_free_tv);
        TextView title = (TextView) holder.getView(R.id.item_title_tv);
        TextPaint tp = title.getPaint();
        // Fake bold lets the paint draw the title heavier without a bold typeface.
        tp.setFakeBoldText(true);
        holder.setText(R.id.item_title_tv, item.getArticle_title());
        // The month and year are joined by a single space, month first.
        holder.setText(R.id.item_time_tv, item.getPub_month() + " " + item.getPub_year());
        holder.setText(R.id.item_name_tv, item.getJournal_abbreviation());
    }
}
