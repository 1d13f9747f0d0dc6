/*
 * Represents one posted message as a Serializable bean. It holds content, ids, timestamps, a type
 * code, several int counters and flags, and the author as both a userId and a UserDO. It also
 * holds an optional original-author record, an AppLikeDo, a list of AppCommentsDO comments and a
 * list of AppPicturesDo pictures. Every entity type it references implements Serializable, so a
 * whole Message with its comments, pictures and users can go through Java serialization if the
 * List implementations used are Serializable too. Accessors only read or replace fields; nothing
 * here derives the counters from the lists or keeps them in step.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {

    private String address;
    private AppLikeDo appLikeDo;
    /**
     * Held apart from messagesTime; nothing in this class fills one from the other, so each must
     * be set on its own.
     */
    private String formatDateTime;
    /**
     * isLike, isOpen and the counters below are primitive ints, so any never set read 0; no range
     * is enforced and negative values are stored as given.
     */
    private int isLike;
    private int isOpen;
    private int isTranspondnum;
    private int messagesAgreenum;
    /**
     * Independent of appCommentsDOList.size(); adding to or clearing that list does not change
     * this number.
     */
    private int messagesCommentnum;
    private String messagesContent;
    private String messagesId;
    /**
     * messagesIdRef and originalAuthor are plain strings kept apart from originalAuthorUser; code
     * relying on both the string and the object must set both.
     */
    private String messagesIdRef;
    private String messagesTime;
    private int messagesTranspondnum;
    private int messagesType;
    private String originalAuthor;
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private UserDO userDO;
    private String userId;
    private List<AppCommentsDO> appCommentsDOList;
    private List<AppPicturesDo> appPicturesDoList;
    /**
     * Unlike userDO, this record types most of its profile fields as Object, so readers must check
     * the runtime type before casting.
     */
    private OriginalAuthorUser originalAuthorUser;

    public OriginalAuthorUser getOriginalAuthorUser() {
        return originalAuthorUser;
    }

    public void setOriginalAuthorUser(OriginalAuthorUser originalAuthorUser) {
        this.originalAuthorUser = originalAuthorUser;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AppLikeDo getAppLikeDo() {
        return appLikeDo;
    }

    public void setAppLikeDo(AppLikeDo appLikeDo) {
        this.appLikeDo = appLikeDo;
    }

    public String getFormatDateTime() {
        return formatDateTime;
    }

    public void setFormatDateTime(String formatDateTime) {
        this.formatDateTime = formatDateTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getIsTranspondnum() {
        return isTranspondnum;
    }

    public void setIsTranspondnum(int isTranspondnum) {
        this.isTranspondnum = isTranspondnum;
    }

    public int getMessagesCommentnum() {
        return messagesCommentnum;
    }

    public void setMessagesCommentnum(int messagesCommentnum) {
        this.messagesCommentnum = messagesCommentnum;
    }

    public int getMessagesTranspondnum() {
        return messagesTranspondnum;
    }

    public void setMessagesTranspondnum(int messagesTranspondnum) {
        this.messagesTranspondnum = messagesTranspondnum;
    }

    public int getMessagesAgreenum() {
        return messagesAgreenum;
    }

    public void setMessagesAgreenum(int messagesAgreenum) {
        this.messagesAgreenum = messagesAgreenum;
    }

    public String getMessagesContent() {
        return messagesContent;
    }

    public void setMessagesContent(String messagesContent) {
        this.messagesContent = messagesContent;
    }

    public String getMessagesId() {
        return messagesId;
    }

    public void setMessagesId(String messagesId) {
        this.messagesId = messagesId;
    }

    public String getMessagesIdRef() {
        return messagesIdRef;
    }

    public void setMessagesIdRef(String messagesIdRef) {
        this.messagesIdRef = messagesIdRef;
    }

    public String getMessagesTime() {
        return messagesTime;
    }

    public void setMessagesTime(String messagesTime) {
        this.messagesTime = messagesTime;
    }

    public int getMessagesType() {
        return messagesType;
    }

    public void setMessagesType(int messagesType) {
        this.messagesType = messagesType;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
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

    public UserDO getUserDO() {
        return userDO;
    }

    /**
     * Message names its UserDO field userDO, while AppCommentsDO and Comment name theirs user, so
     * code moving users between these types must map the names by hand.
     */
    public void setUserDO(UserDO userDO) {
        this.userDO = userDO;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<AppCommentsDO> getAppCommentsDOList() {
        return appCommentsDOList;
    }

    public void setAppCommentsDOList(List<AppCommentsDO> appCommentsDOList) {
        this.appCommentsDOList = appCommentsDOList;
    }

    public List<AppPicturesDo> getAppPicturesDoList() {
        return appPicturesDoList;
    }

    public void setAppPicturesDoList(List<AppPicturesDo> appPicturesDoList) {
        this.appPicturesDoList = appPicturesDoList;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
