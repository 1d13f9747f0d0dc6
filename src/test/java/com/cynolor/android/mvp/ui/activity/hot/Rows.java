package com.cynolor.android.mvp.ui.activity.hot;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the rows of a list as the user sees them (the list is laid out tall enough to show every row). */
public final class Rows {

    private Rows() {
    }

    /**
     * Lays the list out exactly 720 wide and 6000 tall so that rows below a normal screen are also
     * created and read. Rows past 6000 pixels would not become children and would be missed.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
    }

    /** The texts the rows show in the view with that id, top to bottom. */
    public static List<String> texts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Rows without a TextView of that id are skipped, so the result can be shorter than
            // the child count.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The row whose view with that id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // The failure lists the texts currently shown, which makes a missing or renamed row easy
        // to spot.
        throw new AssertionError("no row shows " + text + " in " + texts(list, id));
    }

    /** Taps the row whose view with that id shows the text. */
    public static void tap(RecyclerView list, int id, String text) {
        row(list, id, text).performClick();
    }
}
