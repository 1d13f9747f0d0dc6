/*
 * Describes one journal record as a Serializable bean with twenty-three String fields and five int
 * fields, each reached through a get/set pair. Every field is a String or an int, so Java
 * serialization, for example through an ObjectOutputStream, writes the whole object without extra
 * code. An instance initializer gives openAccess and star their starting values, while the other
 * ints start at 0 and all Strings at null.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

import java.io.Serializable;

public class Periodical implements Serializable {

    private String abbreviation;
    private String acceptionRate;
    private String class1;
    private String class2;
    private String id;
    /**
     * ifFactor and ifFiveYears are Strings. As text, "10.5" sorts before "9.8", so a numeric sort
     * needs parsing first.
     */
    private String ifFactor;
    private String ifFiveYears;
    private String issn;
    private String journalAddress;
    private String journalName;
    private String journalWebLink;
    /**
     * likeCount is a plain int with no bounds check: its setter accepts negative values, and
     * nothing here increments it.
     */
    private int likeCount;
    private String pmcLink;
    private String price;
    private String publicationArea;
    private String publicationCycle;
    private String publicationYear;
    private String researchField;
    /**
     * reviewJournal, openAccess and topJournal are ints, not booleans, and nothing here limits
     * them to 0 or 1, so their meaning rests on the values callers store.
     */
    private int reviewJournal;
    private String reviewSpeed;
    private String sciCoverage;
    private String seifCitingRate;
    private String submissionLink;
    /**
     * yearArticleCount and years are text as well, and no count or range is checked here.
     */
    private String yearArticleCount;
    private String years;
    private int openAccess;
    private int topJournal;
    /**
     * star starts at 5 through the initializer below, unlike the other ints, which start at 0. A
     * newly built Periodical therefore returns 5 from getStar() until setStar changes it.
     */
    private int star;

    // 默认值
    {
        // These lines run before any constructor body. During Java deserialization they do not
        // run, because the field values, star included, are read back from the stream.
        openAccess = 0;
        star = 5;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAcceptionRate() {
        return acceptionRate;
    }

    public void setAcceptionRate(String acceptionRate) {
        this.acceptionRate = acceptionRate;
    }

    public String getClass1() {
        return class1;
    }

    public void setClass1(String class1) {
        this.class1 = class1;
    }

    public String getClass2() {
        return class2;
    }

    public void setClass2(String class2) {
        this.class2 = class2;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfFactor() {
        return ifFactor;
    }

    public void setIfFactor(String ifFactor) {
        this.ifFactor = ifFactor;
    }

    public String getIfFiveYears() {
        return ifFiveYears;
    }

    public void setIfFiveYears(String ifFiveYears) {
        this.ifFiveYears = ifFiveYears;
    }

    public String getIssn() {
        return issn;
    }

    public void setIssn(String issn) {
        this.issn = issn;
    }

    public String getJournalAddress() {
        return journalAddress;
    }

    public void setJournalAddress(String journalAddress) {
        this.journalAddress = journalAddress;
    }

    public String getJournalName() {
        return journalName;
    }

    public void setJournalName(String journalName) {
        this.journalName = journalName;
    }

    public String getJournalWebLink() {
        return journalWebLink;
    }

    public void setJournalWebLink(String journalWebLink) {
        this.journalWebLink = journalWebLink;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getOpenAccess() {
        return openAccess;
    }

    public void setOpenAccess(int openAccess) {
        this.openAccess = openAccess;
    }

    public String getPmcLink() {
        return pmcLink;
    }

    public void setPmcLink(String pmcLink) {
        this.pmcLink = pmcLink;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPublicationArea() {
        return publicationArea;
    }

    public void setPublicationArea(String publicationArea) {
        this.publicationArea = publicationArea;
    }

    public String getPublicationCycle() {
        return publicationCycle;
    }

    public void setPublicationCycle(String publicationCycle) {
        this.publicationCycle = publicationCycle;
    }

    public String getPublicationYear() {
        return publicationYear;
    }

    public void setPublicationYear(String publicationYear) {
        this.publicationYear = publicationYear;
    }

    public String getResearchField() {
        return researchField;
    }

    public void setResearchField(String researchField) {
        this.researchField = researchField;
    }

    public int getReviewJournal() {
        return reviewJournal;
    }

    public void setReviewJournal(int reviewJournal) {
        this.reviewJournal = reviewJournal;
    }

    public String getReviewSpeed() {
        return reviewSpeed;
    }

    public void setReviewSpeed(String reviewSpeed) {
        this.reviewSpeed = reviewSpeed;
    }

    public String getSciCoverage() {
        return sciCoverage;
    }

    public void setSciCoverage(String sciCoverage) {
        this.sciCoverage = sciCoverage;
    }

    public String getSeifCitingRate() {
        return seifCitingRate;
    }

    public void setSeifCitingRate(String seifCitingRate) {
        this.seifCitingRate = seifCitingRate;
    }

    public int getStar() {
        return star;
    }

    /**
     * Accepts any int. Nothing keeps star within a range, so a value such as 7 or -1 is stored as
     * passed.
     */
    public void setStar(int star) {
        this.star = star;
    }

    public String getSubmissionLink() {
        return submissionLink;
    }

    public void setSubmissionLink(String submissionLink) {
        this.submissionLink = submissionLink;
    }

    public int getTopJournal() {
        return topJournal;
    }

    public void setTopJournal(int topJournal) {
        this.topJournal = topJournal;
    }

    public String getYearArticleCount() {
        return yearArticleCount;
    }

    public void setYearArticleCount(String yearArticleCount) {
        this.yearArticleCount = yearArticleCount;
    }

    public String getYears() {
        return years;
    }

    /**
     * Any field added to this class must also be a String, an int, another Serializable type or
     * transient. Otherwise writing a Periodical through Java serialization throws
     * NotSerializableException once that field is non-null.
     */
    public void setYears(String years) {
        this.years = years;
    }
}
