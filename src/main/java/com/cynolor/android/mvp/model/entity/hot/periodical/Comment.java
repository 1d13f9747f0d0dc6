/*
 * Models one comment record tied to a journalId. It holds counters, two flags, the author and the
 * addressee as both ids and User objects, and a list of further Comment objects, so comments can
 * nest to any depth. An instance initializer fixes the counters and flags before any constructor
 * body runs, and everything else is a plain getter/setter pair.
 */
package com.cynolor.android.mvp.model.entity.hot.periodical;

import com.cynolor.android.mvp.model.entity.User;

import java.util.List;

public class Comment {

    private int clickCount;
    private int commentCount;
    private String commentsContent;
    private String commentsId;
    private String commentsTime;
    private int forwardingNumber;
    private boolean isForward;
    private boolean isLike;
    private String journalId;
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    /**
     * toUser and toUserId, like user and userId, are stored separately. Setting one never updates
     * the other, so the two can disagree.
     */
    private User toUser;
    private String toUserId;
    private User user;
    private String userId;
    /**
     * Holds child comments of this same type, which makes the structure recursive. It stays null
     * until set, since nothing creates an empty list, so code that iterates it must check for null
     * first.
     */
    private List<Comment> appJournalCommentsDos;

    // 默认值
    {
        // These values match Java's own defaults for int and boolean. Because they run before any
        // constructor body, a new Comment reads 0 and false until setters change it.
        clickCount = 0;
        commentCount = 0;
        forwardingNumber = 0;
        isLike = false;
        isForward = false;

    }

    public List<Comment> getAppJournalCommentsDos() {
        return appJournalCommentsDos;
    }

    public void setAppJournalCommentsDos(List<Comment> appJournalCommentsDos) {
        this.appJournalCommentsDos = appJournalCommentsDos;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCommentsContent() {
        return commentsContent;
    }

    public void setCommentsContent(String commentsContent) {
        this.commentsContent = commentsContent;
    }

    public String getCommentsId() {
        return commentsId;
    }

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public String getCommentsTime() {
        return commentsTime;
    }

    public void setCommentsTime(String commentsTime) {
        this.commentsTime = commentsTime;
    }

    public int getForwardingNumber() {
        return forwardingNumber;
    }

    public void setForwardingNumber(int forwardingNumber) {
        this.forwardingNumber = forwardingNumber;
    }

    public boolean isForward() {
        return isForward;
    }

    /**
     * Under JavaBeans naming, isForward()/setForward and isLike()/setLike expose properties called
     * forward and like, while the fields are named isForward and isLike. Anything that maps by
     * name sees different names depending on whether it reads fields or accessors.
     */
    public void setForward(boolean forward) {
        isForward = forward;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public String getJournalId() {
        return journalId;
    }

    public void setJournalId(String journalId) {
        this.journalId = journalId;
    }

    public String getRsv1() {
        return rsv1;
    }

    public void setRsv1(String rsv1) {
        this.rsv1 = rsv1;
    }

    public String getRsv2() {
        return rsv2;
    }

    public void setRsv2(String rsv2) {
        this.rsv2 = rsv2;
    }

    public String getRsv3() {
        return rsv3;
    }

    public void setRsv3(String rsv3) {
        this.rsv3 = rsv3;
    }

    public String getRsv4() {
        return rsv4;
    }

    public void setRsv4(String rsv4) {
        this.rsv4 = rsv4;
    }

    public String getRsv5() {
        return rsv5;
    }

    public void setRsv5(String rsv5) {
        this.rsv5 = rsv5;
    }

    public User getToUser() {
        return toUser;
    }

    public void setToUser(User toUser) {
        this.toUser = toUser;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

 }
