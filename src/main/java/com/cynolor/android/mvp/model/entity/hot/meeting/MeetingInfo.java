/*
 * Holds one meeting record as thirteen String fields, each with a plain getter and setter pair and
 * no other logic. Nothing is computed, checked or copied: a setter stores the reference it
 * receives, and a getter returns that reference, or null if the setter never ran.
 */
package com.cynolor.android.mvp.model.entity.hot.meeting;

public class MeetingInfo {

    private String attendance;
    private String callForPapers;
    private String conferenceDescription;
    /**
     * The time fields are kept as raw text. No rule ties startTime to endTime or to
     * finalSubmissionDeadline, so any ordering or date check has to parse them first.
     */
    private String endTime;
    private String finalSubmissionDeadline;
    private String geographical;
    private String organization;
    /**
     * photoUrl and url are stored as given, with no format check, and both null and an empty
     * string are accepted.
     */
    private String photoUrl;
    private String relatedConferences;
    private String startTime;
    private String title;
    private String url;
    /**
     * urlObjectId is held apart from url and is never derived from it, so setting one leaves the
     * other unchanged.
     */
    private String urlObjectId;

    public String getAttendance() {
        return attendance;
    }

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }

    public String getCallForPapers() {
        return callForPapers;
    }

    public void setCallForPapers(String callForPapers) {
        this.callForPapers = callForPapers;
    }

    public String getConferenceDescription() {
        return conferenceDescription;
    }

    public void setConferenceDescription(String conferenceDescription) {
        this.conferenceDescription = conferenceDescription;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFinalSubmissionDeadline() {
        return finalSubmissionDeadline;
    }

    public void setFinalSubmissionDeadline(String finalSubmissionDeadline) {
        this.finalSubmissionDeadline = finalSubmissionDeadline;
    }

    public String getGeographical() {
        return geographical;
    }

    public void setGeographical(String geographical) {
        this.geographical = geographical;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getRelatedConferences() {
        return relatedConferences;
    }

    public void setRelatedConferences(String relatedConferences) {
        this.relatedConferences = relatedConferences;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlObjectId() {
        return urlObjectId;
    }

    /**
     * Like every setter here, this overwrites the previous value and notifies no one, so a caller
     * that kept an earlier getter result still holds the old String.
     */
    public void setUrlObjectId(String urlObjectId) {
        this.urlObjectId = urlObjectId;
    }
}
