/*
 * Checks that MeetingsActivity lists meetings exactly as the server returns them. The test first
 * fetches the first page of meeting/list itself, collecting title, date and address in order, then
 * compares each column of the shown rows with those lists.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The academic meetings, opened from the home page's meeting notice. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void theListShowsEachMeetingsTitleDateAndPlace() throws Exception {
        List<String> titles = new ArrayList<>(), dates = new ArrayList<>(), places = new ArrayList<>();
        // pageNo 0 with size 10 is the page the screen is expected to show; data.content holds the
        // meetings in order.
        for (JsonElement item : StandInServer.post("meeting/list", "{\"pageNo\":0,\"size\":10}").getAsJsonObject("data").getAsJsonArray("content")) {
            JsonObject meeting = item.getAsJsonObject();
            titles.add(meeting.get("title").getAsString());
            dates.add(meeting.get("date").getAsString());
            places.add(meeting.get("address").getAsString());
        }
        MeetingsActivity activity = Robolectric.buildActivity(MeetingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only the titles are waited for; dates and places come from the same rows, so they are
        // read once the titles match.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(titles));
        assertEquals(dates, Rows.texts(list, R.id.item_time_tv));
        assertEquals(places, Rows.texts(list, R.id.item_place_tv));
    }
}
