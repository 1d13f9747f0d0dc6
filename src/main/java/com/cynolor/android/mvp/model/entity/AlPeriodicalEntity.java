/*
 * Holds one Periodical together with a probability kept as a String. Both start as null until set,
 * and the accessors read and write them directly with no checks.
 */
package com.cynolor.android.mvp.model.entity;

import com.cynolor.android.mvp.model.entity.hot.periodical.Periodical;

public class AlPeriodicalEntity {

    private Periodical journal;

    private String probability;

    public Periodical getJournal() {
        return journal;
    }

    public String getProbability() {
        return probability;
    }

    public void setJournal(Periodical journal) {
        this.journal = journal;
    }

    public void setProbability(String probability) {
        this.probability = probability;
    }

}
