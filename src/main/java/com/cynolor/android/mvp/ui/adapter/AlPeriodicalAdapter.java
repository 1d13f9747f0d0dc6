/*
 * Binds each entry's wrapped journal to a list row: name, star rating, research field, class,
 * abbreviation and impact factor. The entity itself is used only to reach the journal returned by
 * getJournal.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.AlPeriodicalEntity;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;


public class AlPeriodicalAdapter extends BaseListAdapter<AlPeriodicalEntity> {
    public AlPeriodicalAdapter(Context context, List<AlPeriodicalEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, AlPeriodicalEntity mentity, int position) {
        // Every displayed field comes from this nested journal; the impact factor is shown as-is,
        // with no label prefix.
        Periodical item = mentity.getJournal();
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        RatingBar star = (RatingBar) holder.getView(R.id.item_ratingbar);
        TextView typeTv = (TextView) holder.getView(R.id.item_type_tv);
        TextView plaTv = (TextView) holder.getView(R.id.item_place_tv);
        TextView descTv = (TextView) holder.getView(R.id.item_desc_tv);
        TextView countTv = (TextView) holder.getView(R.id.item_count_tv);

        titleTv.setText(item.getJournalName());
        star.setStar(item.getStar());
        typeTv.setText(item.getResearchField());
        plaTv.setText(item.getClass1());
        descTv.setText(item.getAbbreviation());
        countTv.setText(item.getIfFactor());
    }
}
