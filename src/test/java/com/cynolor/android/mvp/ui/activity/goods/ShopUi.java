package com.cynolor.android.mvp.ui.activity.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;

/** What the shop tests do as a user (find a row by its text, tap, confirm) and what they read back from the server. */
public final class ShopUi {

    private ShopUi() {
    }

    /** Lays the view out tall enough to show every row of its lists. */
    public static void layOut(View view) {
        // A fixed 720 x 6000 px so every row fits. Rows below 6000 px would not be created, and
        // row() and text() would miss them.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 6000);
    }

    /** The view under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        // Matches the whole text exactly, depth first. The first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this text, or null. */
    public static View row(ViewGroup list, String text) {
        // Only direct children of the list count as rows; the text may sit anywhere inside one.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the view with that id in the row showing rowText. */
    public static String inRow(ViewGroup list, String rowText, int id) {
        // Throws a NullPointerException if no row shows rowText or the row lacks that id.
        return ((TextView) row(list, rowText).findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps, then lets the main thread settle (ButterKnife ignores a second tap in the same frame). */
    public static void tap(View view) {
        view.performClick();
        // Running queued main-thread work lets the click's effects land, and a following tap
        // counts as a new one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the screen the activity started last (and takes it off the list). */
    public static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started. A non-null intent is taken off the list.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The confirm dialog (XConfirm) showing this message, or null. */
    public static Dialog confirm(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView desc = dialog.findViewById(R.id.desc_tv);
            // Only a dialog still showing counts, and only one whose desc_tv holds exactly this
            // message.
            if (dialog.isShowing() && desc != null && message.equals(desc.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** The server's cart line of that goods for the user, or null. */
    public static JsonObject cartLine(String userId, String goodsId) throws IOException {
        // Reads only the first page of 50 lines. A goods item beyond that would read as absent.
        JsonArray lines = StandInServer.post("commodity/getShoppingCart",
                "{\"userId\":\"" + userId + "\",\"size\":50,\"pagenum\":0}").getAsJsonObject("data").getAsJsonArray("content");
        for (JsonElement line : lines) {
            if (goodsId.equals(line.getAsJsonObject().get("commodity_id").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many of that goods the user's cart holds on the server (0 when none). */
    public static int inCart(String userId, String goodsId) {
        try {
            JsonObject line = cartLine(userId, goodsId);
            // The server sends the amount as a string. A missing line counts as 0.
            return line == null ? 0 : Integer.parseInt(line.get("commodity_mount").getAsString());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void addToCart(String userId, String goodsId, int count) throws IOException {
        StandInServer.post("commodity/addShoppingCart",
                "{\"userId\":\"" + userId + "\",\"commodityId\":\"" + goodsId + "\",\"commodity_mount\":" + count + "}");
    }

    public static void addAddress(String userId, String receiver, String address) throws IOException {
        // Every address gets the same cellphone; only the receiver and the address vary.
        StandInServer.post("user/addShippingAdress", "{\"userId\":\"" + userId + "\",\"receiver\":\"" + receiver
                + "\",\"cellphone\":\"13844449999\",\"address\":\"" + address + "\"}");
    }

    /** The user's orders on the server, newest first. */
    public static JsonArray orders(String userId) throws IOException {
        return StandInServer.post("order/getOrders", "{\"userId\":\"" + userId + "\",\"status\":0,\"pageNo\":0,\"size\":50}")
                .getAsJsonObject("data").getAsJsonArray("content");
    }
}
