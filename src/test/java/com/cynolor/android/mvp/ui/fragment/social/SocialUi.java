package com.cynolor.android.mvp.ui.fragment.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.MainActivity;
import com.cynolor.android.mvp.ui.fragment.home.SocialFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the social tests do as a user (find a text, pick from a sheet, confirm) and what they seed on the server. */
public final class SocialUi {

    private SocialUi() {
    }

    /** Starts the app as after the user once accepted the policy (no first-launch dialog). */
    public static MainActivity startApp() {
        // Must be written before the activity is built, or the first-launch policy dialog shows
        // over the tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("agreed_policy", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the start screen's 社区 tab. */
    public static SocialFragment openSocial(MainActivity main) {
        main.findViewById(R.id.tab_social).performClick();
        // Runs the queued fragment transaction so SocialFragment is in the manager.
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SocialFragment) {
                return (SocialFragment) fragment;
            }
        }
        throw new AssertionError("no 社区 tab");
    }

    /** Taps a tab title of the 社区 tab and returns the list of that tab. */
    public static RecyclerView openTab(SocialFragment social, String title, Class<? extends Fragment> type) {
        // Exact text match, depth first. The first view found wins.
        TextView titleView = textView(social.getView().findViewById(R.id.tabLayout), title);
        assertNotNull(titleView);
        titleView.performClick();
        idle();
        return list(social.getChildFragmentManager(), type);
    }

    /** The list of the fragment of this type (a tab of a pager). */
    public static RecyclerView list(FragmentManager fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                // Only fragments the pager has already created are found, so openTab taps the tab
                // first.
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static void idle() {
        // Runs only what is queued on the main looper. Background network work is not awaited
        // here, hence StandInServer.waitFor in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The options of the action sheet shown last, top first. */
    public static List<String> sheetOptions() {
        List<String> options = new ArrayList<>();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(R.id.x_action_sheet_content_layout);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // An option is a ViewGroup whose first child is a Button. Other children of the sheet
            // are skipped.
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof Button) {
                options.add(((Button) ((ViewGroup) child).getChildAt(0)).getText().toString());
            }
        }
        return options;
    }

    /** Taps an option of the action sheet shown last. */
    public static void choose(String option) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup content = sheet.findViewById(R.id.x_action_sheet_content_layout);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof Button
                    && option.equals(((Button) ((ViewGroup) child).getChildAt(0)).getText().toString())) {
                // The click goes to the wrapping child, not to the Button.
                child.performClick();
                idle();
                return;
            }
        }
        // The failure lists the options that were there.
        fail("no option " + option + " in " + sheetOptions());
    }

    /** Answers the confirm dialog shown last (XConfirm) with its OK button, after checking its question. */
    public static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks the question first, so a different dialog is never confirmed by mistake.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.desc_tv)).getText().toString());
        dialog.findViewById(R.id.confirm_tv).performClick();
        idle();
    }

    /** The row of the list whose text view textId shows exactly text (scrolls the list to it), or null. */
    public static View row(RecyclerView list, int textId, String text) {
        // Walks the wrapper's count, so header or footer rows are visited too. They hold no textId
        // view and are skipped. The list stays scrolled to the match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView textView = row == null ? null : row.findViewById(textId);
            if (textView != null && text.equals(textView.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The texts that the rows of the list show in textId, top first. */
    public static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            TextView textView = row == null ? null : row.findViewById(textId);
            if (textView != null) {
                texts.add(textView.getText().toString());
            }
        }
        return texts;
    }

    private static View rowAt(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. Measuring and laying out at the list's current
        // size binds the row now, so its holder can be found.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the row is still not bound, which row() and texts() treat as a miss.
        return holder == null ? null : holder.itemView;
    }

    /** Whether the like icon (dianzan_icon) under root shows "liked". */
    public static boolean showsLiked(View root) {
        ImageView icon = root.findViewById(R.id.dianzan_icon);
        // Compares the resource the drawable was created from. A drawable set without a resource
        // id never counts as liked.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.social_collect_select;
    }

    /** Taps the view with this id inside the row. */
    public static void tap(View row, int id) {
        View view = row.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** A post made on the server as the app's 发帖 screen sends it; returns its id. */
    public static String seedMessage(String userId, String content) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("messageContent", content);
        json.addProperty("isOpen", 0);
        json.add("picList", new JsonArray());
        // The new id is read from data as a string.
        return StandInServer.post("message/sendMessage", json.toString()).get("data").getAsString();
    }

    /** A question made on the server as the app's 提问 screen sends it; returns its id. */
    public static String seedQuestion(String userId, String title, String content) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        json.addProperty("title", title);
        json.addProperty("questionsContent", content);
        json.addProperty("isHide", 0);
        json.addProperty("isOpen", 0);
        json.add("picList", new JsonArray());
        return StandInServer.post("questions/sendQuestion", json.toString()).get("data").getAsString();
    }

    /** The entry of a list answer (data.content) with this value under key, or null. */
    public static JsonObject find(JsonObject answer, String key, String value) {
        for (JsonElement item : answer.getAsJsonObject("data").getAsJsonArray("content")) {
            JsonElement found = item.getAsJsonObject().get(key);
            // Entries without the key, or with JSON null, are skipped. Values compare as strings,
            // so numeric ids match.
            if (found != null && !found.isJsonNull() && value.equals(found.getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list answer of a feed endpoint for this viewer, newest first (as the app asks for its first page). */
    public static JsonObject feed(String path, String userId, int size) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", userId);
        // "Now" in the JVM's default time zone, 24-hour. With pageNo 0 this is the app's first
        // page.
        json.addProperty("startTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        json.addProperty("pageNo", 0);
        json.addProperty("size", size);
        try {
            return StandInServer.post(path, json.toString());
        } catch (IOException e) {
            // Unchecked, so callers inside assertions need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
