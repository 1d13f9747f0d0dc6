/*
 * Checks NoteActivity, the list of the signed-in user's submission notes, which has a search box
 * and an add button. Notes are created directly on the server through saveNote, which
 * NoteEditActivityTest also uses. The first test waits for the list, types into search_edit to
 * narrow it, and then checks that tapping a row and tapping add both open NoteEditActivity, the
 * row tap in edit mode. The second test logs no one in; it checks the blank-keyword toast and that
 * add leads to the login screen.
 */
package com.cynolor.android.mvp.ui.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The submission notes, listed and searched (投稿便签). */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** Saves a note on the server as the edit screen does. */
    static void saveNote(String userId, String journalName, String userName, String password) throws Exception {
        // Values are spliced into the JSON unescaped, so they must not contain quotes or
        // backslashes. Email and remark are sent empty on every call.
        StandInServer.post("note/saveNote", "{\"userId\":\"" + userId + "\",\"journalName\":\"" + journalName + "\",\"userName\":\""
                + userName + "\",\"password\":\"" + password + "\",\"email\":\"\",\"remark\":\"\"}");
    }

    @Test
    public void listsMyNotesAndTypingSearchesThem() throws Exception {
        // The nanoTime tag makes the account names unique, so rows left by earlier runs under the
        // same login cannot satisfy or break the checks.
        String tag = String.valueOf(System.nanoTime());
        String userId = StandInServer.logIn("13855550811", "便签甲");
        saveNote(userId, "Nature", "nature-" + tag, "pw-n");
        saveNote(userId, "Cell", "cell-" + tag, "pw-c");
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(list, R.id.accountTv).containsAll(Arrays.asList("nature-" + tag, "cell-" + tag)));

        ((EditText) activity.findViewById(R.id.search_edit)).setText("cell-" + tag);
        // Typing alone triggers the search, with no editor action sent, and the list must shrink
        // to exactly the cell row.
        StandInServer.waitFor(() -> Rows.texts(list, R.id.accountTv).equals(Collections.singletonList("cell-" + tag)));
        assertEquals("Cell", ((TextView) Rows.row(list, R.id.accountTv, "cell-" + tag).findViewById(R.id.journalNameTv)).getText().toString());

        Rows.tap(list, R.id.accountTv, "cell-" + tag);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("isEdit", false));
        // The detail extra carries the whole note, password included. If the check fails, the
        // extra itself is the failure message.
        assertTrue(edit.getStringExtra("detail"), edit.getStringExtra("detail").contains("pw-c"));

        activity.findViewById(R.id.add_comment_layout).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), add.getComponent().getClassName());
        // Add opens the same edit screen without a detail extra.
        assertFalse(add.hasExtra("detail"));
    }

    @Test
    public void searchingAnEmptyBoxAsksForAKeywordAndAddingAsksForLogin() {
        // This test calls no logIn, and the add button's jump to LoginByCodeActivity depends on
        // that.
        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.search_edit);
        // Two spaces count as empty, so the keyword is trimmed before the check that the search
        // action triggers.
        search.setText("  ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.add_comment_layout).performClick();
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
