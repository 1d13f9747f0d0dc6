/*
 * Holds one question as mutable state: its text, title, address, two time strings, int counters
 * and flags, user and author identifiers, a nested like record, an original-author user, a posting
 * user, a list of pictures and a comment text. Each accessor reads or writes a single field
 * directly, with no validation or derived values, so nothing keeps the counters, flags,
 * identifiers and nested objects consistent with each other. AskCommentResultEntity holds one of
 * these as the question half of each comment result.
 */
package com.cynolor.android.mvp.model.entity.question;

import com.cynolor.android.mvp.model.entity.message.AppLikeDo;
import com.cynolor.android.mvp.model.entity.message.AppPicturesDo;
import com.cynolor.android.mvp.model.entity.message.OriginalAuthorUser;
import com.cynolor.android.mvp.model.entity.message.UserDO;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the serialization runtime
 * computes a default from the class structure; adding, removing or retyping fields changes that
 * value, and previously serialized instances then fail to deserialize. Serializing an instance
 * also requires every non-null nested object, list and list element to be serializable, otherwise
 * a NotSerializableException is thrown.
 */
public class AskEntity implements Serializable{

    private String questionsContent;
    private String address;
    private String formatDateTime;
    /**
     * The is-prefixed fields and the counters are ints, not booleans; an unset one reads as 0,
     * which cannot be told apart from an explicit 0.
     */
    private int isLike;
    private int isOpen;
    private int questionsCommentnum;
    /**
     * rsv1 to rsv5 are plain strings with no logic attached and start as null.
     */
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private int questionsTranspondnum;
    private String title;
    /**
     * questionsTime and formatDateTime are both stored as text and are independent; neither setter
     * derives or updates the other.
     */
    private String questionsTime;
    private int isTranspondnum;
    private String questionsId;
    private int isHide;
    private int questionsAgreenum;
    private String userId;
    /**
     * questionsIdRef and originalAuthor are stored apart from originalAuthorUser, and setting one
     * does not fill in the other.
     */
    private String questionsIdRef;
    private int questionsType;
    private String originalAuthor;
    /**
     * commentsContent is separate from questionsContent; the two are read and written
     * independently.
     */
    private String commentsContent;

    public AppLikeDo getAppQuestionsLikeDO() {
        return appQuestionsLikeDO;
    }

    /**
     * Nested like record, null until setAppQuestionsLikeDO is called.
     */
    private AppLikeDo appQuestionsLikeDO;

    public OriginalAuthorUser getOriginalAuthorUser() {
        return originalAuthorUser;
    }

    private OriginalAuthorUser originalAuthorUser;
    private UserDO userDO;

    /**
     * The getter returns and the setter stores the same list reference, so changes made through
     * either side show up in this object; it is null until set.
     */
    private List<AppPicturesDo> appQuestionsPicturesDos;

    public String getCommentsContent() {
        return commentsContent;
    }

    public void setCommentsContent(String commentsContent) {
        this.commentsContent = commentsContent;
    }

    public String getQuestionsContent() {
        return questionsContent;
    }

    public void setQuestionsContent(String questionsContent) {
        this.questionsContent = questionsContent;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public int getQuestionsCommentnum() {
        return questionsCommentnum;
    }

    public void setQuestionsCommentnum(int questionsCommentnum) {
        this.questionsCommentnum = questionsCommentnum;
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

    public int getQuestionsTranspondnum() {
        return questionsTranspondnum;
    }

    public void setQuestionsTranspondnum(int questionsTranspondnum) {
        this.questionsTranspondnum = questionsTranspondnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionsTime() {
        return questionsTime;
    }

    public void setQuestionsTime(String questionsTime) {
        this.questionsTime = questionsTime;
    }

    public int getIsTranspondnum() {
        return isTranspondnum;
    }

    public void setIsTranspondnum(int isTranspondnum) {
        this.isTranspondnum = isTranspondnum;
    }

    public String getQuestionsId() {
        return questionsId;
    }

    public void setQuestionsId(String questionsId) {
        this.questionsId = questionsId;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public int getQuestionsAgreenum() {
        return questionsAgreenum;
    }

    public void setQuestionsAgreenum(int questionsAgreenum) {
        this.questionsAgreenum = questionsAgreenum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getQuestionsIdRef() {
        return questionsIdRef;
    }

    public void setQuestionsIdRef(String questionsIdRef) {
        this.questionsIdRef = questionsIdRef;
    }

    public int getQuestionsType() {
        return questionsType;
    }

    public void setQuestionsType(int questionsType) {
        this.questionsType = questionsType;
    }

    public String getOriginalAuthor() {
        return originalAuthor;
    }

    public void setOriginalAuthor(String originalAuthor) {
        this.originalAuthor = originalAuthor;
    }

    public UserDO getUserDO() {
        return userDO;
    }

    public void setUserDO(UserDO userDO) {
        this.userDO = userDO;
    }

    public List<AppPicturesDo> getAppQuestionsPicturesDos() {
        return appQuestionsPicturesDos;
    }

    public void setAppQuestionsPicturesDos(List<AppPicturesDo> appQuestionsPicturesDos) {
        this.appQuestionsPicturesDos = appQuestionsPicturesDos;
    }

    public void setAppQuestionsLikeDO(AppLikeDo appQuestionsLikeDO) {
        this.appQuestionsLikeDO = appQuestionsLikeDO;
    }


    public void setOriginalAuthorUser(OriginalAuthorUser originalAuthorUser) {
        this.originalAuthorUser = originalAuthorUser;
    }
}
