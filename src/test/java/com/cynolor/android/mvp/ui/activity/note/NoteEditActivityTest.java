/*
 * Checks NoteEditActivity, which writes a new note or edits and deletes one passed in through its
 * detail and isEdit extras. The first test starts the screen empty and walks the save checks in
 * order: journal, account, password. It picks the journal through AffectoiQueryActivity and relays
 * that screen's result back by hand. The second test opens a saved note from NoteActivity, changes
 * its password and then deletes it behind a confirmation dialog. The third deletes the note on the
 * server while the screen is open and expects the server's refusal as a toast. Each test reads the
 * server back through notes.
 */
package com.cynolor.android.mvp.ui.activity.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.hot.AffectoiQueryActivity;
import com.cynolor.android.mvp.ui.activity.hot.Rows;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Writing, editing and deleting a note, its checks and its journal picker. */
@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** The user's notes on the server that match the keyword. */
    private static String notes(String userId, String keyWord) throws Exception {
        // Asks listNote for page 0, with size 10, of the notes matching the keyword. It returns
        // the content array as JSON text, so callers can check fields with contains or compare
        // with [] to mean no notes.
        return StandInServer.post("note/listNote", "{\"pageNo\":0,\"userId\":\"" + userId + "\",\"size\":10,\"keyWord\":\""
                + keyWord + "\"}").getAsJsonObject("data").getAsJsonArray("content").toString();
    }

    /** A tap on a ButterKnife button (it ignores a second tap until the main looper has run). */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running the main looper also lets the click's toasts and posted work appear before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void writesANoteWithAJournalPickedFromTheImpactFactorList() throws Exception {
        String userId = StandInServer.logIn("13855550812", "便签乙");
        String account = "acc-" + System.nanoTime();
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class).setup().get();
        assertEquals("新的便签", text(activity, R.id.title_tv));
        // A new note shows no delete button; it is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.delete_tv).getVisibility());
        // With every field empty, the first complaint is about the journal, so the journal is
        // checked first.
        tap(activity, R.id.commit_layout);
        assertEquals("请选择期刊名称", ShadowToast.getTextOfLatestToast());

        tap(activity, R.id.search_layout);
        // The picker is started for a result with isChoice true, so a row tap picks the journal
        // and finishes the picker.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("isChoice", false));
        AffectoiQueryActivity picker = Robolectric.buildActivity(AffectoiQueryActivity.class, pick).setup().get();
        RecyclerView journals = picker.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(journals, R.id.item_title_tv).contains("Scientific Reports"));
        Rows.tap(journals, R.id.item_title_tv, "Scientific Reports");
        assertTrue(picker.isFinishing());
        // Robolectric does not pass the picker's result back to the caller on its own. The
        // picker's result code and intent are therefore delivered with receiveResult under the
        // original request intent.
        shadowOf(activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Scientific Reports", text(activity, R.id.journal_name_edit));

        tap(activity, R.id.commit_layout);
        // Once a journal is chosen, the next missing field is the account, then the password. The
        // remark is filled in so it can be found on the server.
        assertEquals("请填写账户名", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.account_edit)).setText(account);
        tap(activity, R.id.commit_layout);
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.pass_edit)).setText("pw-1");
        ((EditText) activity.findViewById(R.id.remark_edit)).setText("投稿系统账号");
        tap(activity, R.id.commit_layout);
        StandInServer.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The finish comes after the toast, so 300 ms of main-looper time runs before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());

        // Filtering by the unique account name returns only this note.
        String saved = notes(userId, account);
        assertTrue(saved, saved.contains("\"journalName\":\"Scientific Reports\"") && saved.contains("\"password\":\"pw-1\"")
                && saved.contains("投稿系统账号"));
    }

    @Test
    public void editsAndDeletesANoteOpenedFromTheList() throws Exception {
        String userId = StandInServer.logIn("13855550813", "便签丙");
        String account = "acc-" + System.nanoTime();
        NoteActivityTest.saveNote(userId, "Nature", account, "pw-old");
        NoteActivity list = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(rows, R.id.accountTv).contains(account));
        Rows.tap(rows, R.id.accountTv, account);
        Intent open = shadowOf(list).getNextStartedActivity();

        // The intent that NoteActivity started carries the note, so the screen opens titled 便签详情
        // with the saved fields filled in.
        NoteEditActivity edit = Robolectric.buildActivity(NoteEditActivity.class, open).setup().get();
        assertEquals("便签详情", text(edit, R.id.title_tv));
        assertEquals("Nature", text(edit, R.id.journal_name_edit));
        assertEquals("pw-old", text(edit, R.id.pass_edit));
        ((EditText) edit.findViewById(R.id.pass_edit)).setText("pw-new");
        tap(edit, R.id.commit_layout);
        StandInServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String saved = notes(userId, account);
        // The saved JSON must hold the new password and no trace of the old one, which shows the
        // edit replaced the note rather than adding a second one.
        assertTrue(saved, saved.contains("\"password\":\"pw-new\"") && !saved.contains("pw-old"));

        // A second screen built from the same intent is also in edit mode, so delete_tv is visible
        // there.
        NoteEditActivity again = Robolectric.buildActivity(NoteEditActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.delete_tv).getVisibility());
        tap(again, R.id.delete_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该便签？", ((TextView) confirm.findViewById(R.id.desc_tv)).getText().toString());
        // Deletion goes ahead only after the confirm button in the dialog is clicked. After the
        // success toast, the account matches no notes, so the listing is [].
        confirm.findViewById(R.id.confirm_tv).performClick();
        StandInServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[]", notes(userId, account));
    }

    @Test
    public void savingANoteDeletedMeanwhileShowsTheServerMessage() throws Exception {
        String userId = StandInServer.logIn("13855550814", "便签丁");
        String account = "acc-" + System.nanoTime();
        NoteActivityTest.saveNote(userId, "Cell", account, "pw");
        // The note is taken from the server listing and passed as detail with isEdit true, the
        // same extras NoteActivity passes.
        JsonObject note = JsonParser.parseString(notes(userId, account)).getAsJsonArray().get(0).getAsJsonObject();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NoteEditActivity.class)
                .putExtra("detail", note.toString()).putExtra("isEdit", true);
        NoteEditActivity edit = Robolectric.buildActivity(NoteEditActivity.class, open).setup().get();

        // Deleting the note by its id while the screen is open makes the following save fail on
        // the server.
        StandInServer.post("note/deleteNote", "{\"noteId\":\"" + note.get("id").getAsString() + "\"}");
        tap(edit, R.id.commit_layout);
        StandInServer.waitFor(() -> "笔记不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure, the server's message is shown and the screen stays open.
        assertFalse(edit.isFinishing());
    }
}
