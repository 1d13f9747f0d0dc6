/*
 * Binds journal entries to list rows through the shared list adapter base. It sets a bold journal
 * name, a star rating taken from the item, and text for research field, class, abbreviation and
 * impact factor.
 */
package com.cynolor.android.mvp.ui.adapter.hot;

import android.content.Context;
import android.text.TextPaint;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;
import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class PeriodicalAdapter extends BaseListAdapter<Periodical> {
    public PeriodicalAdapter(Context context, List<Periodical> dataList, int layoutResId) {
        super(context, dataList, layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, Periodical item, int position) {
        TextView title = (TextView) holder.getView(R.id.item_title_tv);
        // The bold flag is set on the title's paint, and the same setting is applied again on
        // every bind.
        TextPaint tp = title.getPaint();
        tp.setFakeBoldText(true);

        RatingBar ratingBar = (RatingBar) holder.getView(R.id.item_ratingbar);
        TextView type = (TextView) holder.getView(R.id.item_type_tv);
        TextView place = (TextView) holder.getView(R.id.item_place_tv);
        TextView desc = (TextView) holder.getView(R.id.item_desc_tv);
        // The view with id item_count_tv is used for the impact factor.
        TextView ifFactor = (TextView) holder.getView(R.id.item_count_tv);
        title.setText(item.getJournalName());
        // Unlike PaperAdapter, the star count comes from the item.
        ratingBar.setStar(item.getStar());
        type.setText(item.getResearchField());
        place.setText(item.getClass1());
        desc.setText(item.getAbbreviation());
        ifFactor.setText(item.getIfFactor());
    }
}
