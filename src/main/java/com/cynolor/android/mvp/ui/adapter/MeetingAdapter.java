/*
 * Binds a meeting's title, date and address to a row and gives the address label one of five
 * background drawables, picked at random. The pick is made again on each bind, so a row's colour
 * is not tied to the meeting and can change when the row is rebound.
 */
package com.cynolor.android.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.mvp.model.entity.hot.meeting.MeetingEntity;
import com.cynolor.android.mvp.ui.adapter.base.BaseListAdapter;
import com.cynolor.android.mvp.ui.adapter.base.ViewHolder;

import java.util.List;
import java.util.Random;

public class MeetingAdapter extends BaseListAdapter<MeetingEntity> {

    /**
     * Candidate backgrounds for the place label; the random index in convert assumes exactly five
     * entries.
     */
    int[] placeBackgrounds = {R.drawable.meeting_place_one_bg,
            R.drawable.meeting_place_two_bg,
            R.drawable.meeting_place_three_bg,
            R.drawable.meeting_place_four_bg,
            R.drawable.meeting_place_five_bg};

    public MeetingAdapter(Context context, List<MeetingEntity> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, MeetingEntity item, int position) {
        TextView titleTv = (TextView) holder.getView(R.id.item_title_tv);
        TextView timeTv = (TextView) holder.getView(R.id.item_time_tv);
        TextView placeTv = (TextView) holder.getView(R.id.item_place_tv);

        titleTv.setText(item.getTitle());
        timeTv.setText(item.getDate());
        placeTv.setText(item.getAddress());
        // nextInt(5) yields 0 through 4, one index for each entry in placeBackgrounds.
        placeTv.setBackgroundResource(placeBackgrounds[new Random().nextInt(5)]);
    }
}
