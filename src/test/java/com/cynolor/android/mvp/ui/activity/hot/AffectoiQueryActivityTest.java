/*
 * Robolectric tests of AffectoiQueryActivity in its two modes. Started with no extras, it lists
 * journals with their impact factors, filters them by the typed name, and opens PeriodicalActivity
 * only for a logged-in user. Started with isChoice true, a tap finishes the activity and returns
 * the journal's name.
 */
package com.cynolor.android.mvp.ui.activity.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cynolor.android.R;
import com.cynolor.android.StandInServer;
import com.cynolor.android.mvp.ui.activity.user.LoginByCodeActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Impact-factor lookup, and picking a journal for a note (isChoice). */
@RunWith(RobolectricTestRunner.class)
public class AffectoiQueryActivityTest {

    /**
     * Runs once before any test of the class, so every test works against the same running server.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @Test
    public void looksUpImpactFactorsByNameAndOpensAPeriodicalOnceLoggedIn() throws Exception {
        // The empty Intent has no isChoice extra; the list fills before anything is typed, and
        // typing narrows it to the one matching journal.
        AffectoiQueryActivity query = Robolectric.buildActivity(AffectoiQueryActivity.class, new Intent()).setup().get();
        RecyclerView list = query.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).containsAll(Arrays.asList("Nature", "Cell", "Scientific Reports")));
        ((EditText) query.findViewById(R.id.search_edit)).setText("Scientific");
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).equals(Collections.singletonList("Scientific Reports")));
        assertEquals("IF:3.998", Rows.texts(list, R.id.item_count_tv).get(0));

        // The first tap, made before logIn, starts the login screen; the same tap after logIn
        // opens the periodical with id "3" and leaves the query screen open.
        Rows.tap(list, R.id.item_title_tv, "Scientific Reports");
        assertEquals(LoginByCodeActivity.class.getName(), shadowOf(query).getNextStartedActivity().getComponent().getClassName());
        StandInServer.logIn("13822220017", "查影响因子的人");
        Rows.tap(list, R.id.item_title_tv, "Scientific Reports");
        Intent periodical = shadowOf(query).getNextStartedActivity();
        assertEquals(PeriodicalActivity.class.getName(), periodical.getComponent().getClassName());
        assertEquals("3", periodical.getStringExtra("id"));
        assertFalse(query.isFinishing());
    }

    /** The note editor starts it so (NoteEditActivityTest takes the journal back into the note). */
    @Test
    public void pickingAJournalReturnsItsNameWithoutLogin() {
        // With isChoice true, a tap finishes the activity with result code 200 and the name in
        // journalName, and starts no other screen; this test never calls logIn.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AffectoiQueryActivity.class).putExtra("isChoice", true);
        AffectoiQueryActivity query = Robolectric.buildActivity(AffectoiQueryActivity.class, pick).setup().get();
        RecyclerView list = query.findViewById(R.id.recyclerView);
        StandInServer.waitFor(() -> Rows.texts(list, R.id.item_title_tv).contains("Cell"));
        Rows.tap(list, R.id.item_title_tv, "Cell");
        assertTrue(query.isFinishing());
        assertEquals(200, shadowOf(query).getResultCode());
        assertEquals("Cell", shadowOf(query).getResultIntent().getStringExtra("journalName"));
        assertNull(shadowOf(query).getNextStartedActivity());
    }
}
