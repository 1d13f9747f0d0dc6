/*
 * Holds one comment as a mutable Serializable bean. It carries the text, id and time, the author
 * and addressee both as ids and as UserDO objects, and the id of the message the comment belongs
 * to. It also holds a list of further AppCommentsDO, so replies can nest to any depth. Each
 * accessor only reads or writes its field, with no checks or copies, so callers share the very
 * list and UserDO instances the bean holds.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;
import java.util.List;

public class AppCommentsDO implements Serializable {

    private String commentsContent;
    private String commentsId;
    private String commentsTime;
    /**
     * Primitive int, so it reads 0 when never set; this class gives its values no meaning.
     */
    private int isAdopt;
    private String messagesId;
    /**
     * rsv1 to rsv5 are stored and returned exactly as given; nothing in this class reads them.
     */
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private String toUserId;
    private String userId;
    /**
     * Kept beside toUserId and userId with nothing tying them together, so an id and its UserDO
     * can disagree unless the caller sets both.
     */
    private UserDO toUser;
    private UserDO user;
    /**
     * Elements are the enclosing type, so Java serialization walks the whole reply tree; every
     * element and the List implementation itself must be Serializable or writing fails.
     */
    private List<AppCommentsDO> appCommentsDOList;

    /**
     * Returns the stored list itself, or null if it was never set; changes made through it are
     * seen by this object.
     */
    public List<AppCommentsDO> getAppCommentsDOList() {
        return appCommentsDOList;
    }

    public void setAppCommentsDOList(List<AppCommentsDO> appCommentsDOList) {
        this.appCommentsDOList = appCommentsDOList;
    }

    public UserDO getToUser() {
        return toUser;
    }

    public void setToUser(UserDO toUser) {
        this.toUser = toUser;
    }

    public UserDO getUser() {
        return user;
    }

    public void setUser(UserDO userDO) {
        this.user = userDO;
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

    public int getIsAdopt() {
        return isAdopt;
    }

    public void setIsAdopt(int isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getMessagesId() {
        return messagesId;
    }

    public void setMessagesId(String messagesId) {
        this.messagesId = messagesId;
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

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
