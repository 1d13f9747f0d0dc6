/*
 * Holds one comment on a question as mutable state: its text, address, time, int flags, the
 * comment and question identifiers, user and toUser with their separate id strings, and a list of
 * nested AppCommentsDO records. Each accessor reads or writes one field directly with no checks,
 * so consistency between the id strings and the user objects rests on whoever populates the
 * object.
 */
package com.cynolor.android.mvp.model.entity.question;

import com.cynolor.android.mvp.model.entity.message.AppCommentsDO;
import com.cynolor.android.mvp.model.entity.message.UserDO;

import java.util.List;

public class QuestionComment {


    private String address;
    private String commentsContent;
    /**
     * isAdopt and isOpen are ints; an unset one reads as 0, indistinguishable from an explicit 0.
     */
    private int isAdopt;
    private int isOpen;
    /**
     * rsv1 to rsv5 carry no logic and start as null.
     */
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private String commentsId;
    private String questionsId;
    /**
     * toUser and toUserId are set independently, as are user and userId below; no setter derives
     * one from the other or checks that they agree.
     */
    private UserDO toUser;
    private String toUserId;
    private UserDO user;
    private String userId;
    /**
     * Kept as text; nothing here parses or formats the time.
     */
    private String commentsTime;

    /**
     * Returns the stored list itself, not a copy, and setAppCommentsDOList stores the caller's
     * list, so later changes to that list show through here; it is null until set.
     */
    public List<AppCommentsDO> getAppCommentsDOList() {
        return appCommentsDOList;
    }

    public void setAppCommentsDOList(List<AppCommentsDO> appCommentsDOList) {
        this.appCommentsDOList = appCommentsDOList;
    }

    private List<AppCommentsDO>  appCommentsDOList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCommentsContent() {
        return commentsContent;
    }

    public void setCommentsContent(String commentsContent) {
        this.commentsContent = commentsContent;
    }

    public int getIsAdopt() {
        return isAdopt;
    }

    public void setIsAdopt(int isAdopt) {
        this.isAdopt = isAdopt;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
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

    public String getCommentsId() {
        return commentsId;
    }

    public void setCommentsId(String commentsId) {
        this.commentsId = commentsId;
    }

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }

    public UserDO getToUser() {
        return toUser;
    }

    public void setToUser(UserDO toUser) {
        this.toUser = toUser;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public UserDO getUser() {
        return user;
    }

    public void setUser(UserDO user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentsTime() {
        return commentsTime;
    }

    public void setCommentsTime(String commentsTime) {
        this.commentsTime = commentsTime;
    }



}
