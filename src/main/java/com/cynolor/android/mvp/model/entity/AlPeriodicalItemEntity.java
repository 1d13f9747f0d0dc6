/*
 * Carries the text attributes of one journal entry, all held as Strings that default to null. Four
 * fields (abbreviation, id, issn and journalName) have a getter and a setter that assign or return
 * the value as given. The other eleven fields have no accessors in this class.
 */
package com.cynolor.android.mvp.model.entity;

public class AlPeriodicalItemEntity {

    private String abbreviation;
    private String id;
    /**
     * Numeric-looking values such as ifFactor and ifFiveYears are kept as Strings, so any parsing
     * or formatting is left to whoever reads them.
     */
    private String ifFactor;
    private String ifFiveYears;
    private String issn;
    private String journalAddress;
    private String journalName;
    private String journalWebLink;
    private String openAccess;
    private String publicationArea;
    private String publicationCycle;
    private String publicationYear;
    private String researchField;
    private String seifCitingRate;
    private String submissionLink;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getId() {
        return id;
    }

    public String getIssn() {
        return issn;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssn(String issn) {
        this.issn = issn;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

}
