/*
 * Holds a user profile as a Serializable bean whose snake_case fields are exposed through
 * camelCase accessors, such as user_nick_name through getUserNickName. Every value is a String
 * except user_sex, which is an int. Message, AppCommentsDO and Comment hold instances of it for
 * their users, so it is part of their serialized graph. Accessors only assign and return; no field
 * is parsed, trimmed or checked.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;

public class UserDO implements Serializable {

    /**
     * Typed String here, though OriginalAuthorUser keeps active as Object.
     */
    private String active;
    /**
     * create_time and update_time stay as unparsed text and are reached through getCreateTime and
     * getUpdateTime.
     */
    private String create_time;
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private String update_time;
    private String user_addr;
    private String user_birth;
    private String user_company;
    private String user_email;
    private String user_group;
    private String user_id;
    private String user_level;
    private String user_loca;
    private String user_name;
    private String user_nick_name;
    /**
     * Reached through getUserPassWord and setUserPassWord; field-based mapping or serialization
     * sees the name user_pass_pord, while getter-based JavaBeans introspection sees userPassWord.
     */
    private String user_pass_pord;
    private String user_phone;
    private String user_pic;
    /**
     * Primitive int, so an unset value reads 0 and null cannot be stored, whereas
     * OriginalAuthorUser keeps user_sex as Object.
     */
    private int user_sex;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * Accessor names drop the underscores of their fields, so property names derived from the
     * getters, such as createTime, differ from the stored field names, such as create_time.
     */
    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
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

    public String getUpdateTime() {
        return update_time;
    }

    public void setUpdateTime(String update_time) {
        this.update_time = update_time;
    }

    public String getUserAddr() {
        return user_addr;
    }

    public void setUserAddr(String user_addr) {
        this.user_addr = user_addr;
    }

    public String getUserBirth() {
        return user_birth;
    }

    public void setUserBirth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUserCompany() {
        return user_company;
    }

    public void setUserCompany(String user_company) {
        this.user_company = user_company;
    }

    public String getUserEmail() {
        return user_email;
    }

    public void setUserEmail(String user_email) {
        this.user_email = user_email;
    }

    public String getUserGroup() {
        return user_group;
    }

    public void setUserGroup(String user_group) {
        this.user_group = user_group;
    }

    public String getUserId() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }

    public String getUserLevel() {
        return user_level;
    }

    public void setUserLevel(String user_level) {
        this.user_level = user_level;
    }

    public String getUserLoca() {
        return user_loca;
    }

    public void setUserLoca(String user_loca) {
        this.user_loca = user_loca;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public String getUserNickName() {
        return user_nick_name;
    }

    public void setUserNickName(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public String getUserPassWord() {
        return user_pass_pord;
    }

    public void setUserPassWord(String user_pass_pord) {
        this.user_pass_pord = user_pass_pord;
    }

    public String getUserPhone() {
        return user_phone;
    }

    public void setUserPhone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUserPic() {
        return user_pic;
    }

    public void setUserPic(String user_pic) {
        this.user_pic = user_pic;
    }

    /**
     * Returns the primitive directly; a caller cannot tell a stored 0 from a value that was never
     * set.
     */
    public int getUserSex() {
        return user_sex;
    }

    public void setUserSex(int user_sex) {
        this.user_sex = user_sex;
    }
}
