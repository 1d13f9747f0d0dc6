/*
 * Holds one user record with twenty-two fields: an id, creation and update times, profile text
 * such as name, nickname, phone, email, address, birth, company, picture, group, level and
 * location, five rsv slots, and the ints active and user_sex. Each field has exactly one getter
 * and one setter that read or write it directly, with no checks or conversion.
 */
package com.cynolor.android.mvp.model.entity;

public class User {

    /**
     * active is an int that starts at 0, and this class attaches no meaning to any particular
     * value.
     */
    private int active;
    /**
     * create_time and update_time are Strings, so ordering records by time or doing date
     * arithmetic needs the caller to parse them first.
     */
    private String create_time;
    /**
     * rsv1 to rsv5 are five String slots with no typed meaning in this class. Whatever is stored
     * in them is returned unchanged by the matching getter.
     */
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private String update_time;
    private String user_addr;
    /**
     * user_birth is text rather than a date type, so no format is enforced here and any value,
     * including null or empty, is accepted.
     */
    private String user_birth;
    private String user_company;
    private String user_email;
    private String user_group;
    /**
     * user_id is a String, so identifiers with letters or leading zeros keep their exact form when
     * copied between records.
     */
    private String user_id;
    private String user_level;
    private String user_loca;
    private String user_name;
    private String user_nick_name;
    private String user_pass_word;
    /**
     * user_phone is a String, unlike the long used in SendVerification, so a leading zero or a
     * plus sign is kept.
     */
    private String user_phone;
    private String user_pic;
    /**
     * user_sex is an int that starts at 0, so a record whose value was never set reads the same as
     * one set to 0 explicitly.
     */
    private int user_sex;

    public int getActive() {
        return active;
    }

    /**
     * Accessor names copy the snake_case field names, such as getCreate_time and
     * getUser_nick_name, so callers must use these exact spellings.
     */
    public String getCreate_time() {
        return create_time;
    }

    public String getRsv1() {
        return rsv1;
    }

    public String getRsv2() {
        return rsv2;
    }

    public String getRsv3() {
        return rsv3;
    }

    public String getRsv4() {
        return rsv4;
    }

    public String getRsv5() {
        return rsv5;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_addr() {
        return user_addr;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public String getUser_company() {
        return user_company;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_loca() {
        return user_loca;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_pass_word() {
        return user_pass_word;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public int getUser_sex() {
        return user_sex;
    }

    /**
     * Setters assign their argument straight to the field, so null, empty or out-of-range values
     * are stored and later returned as given.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRsv1(String rsv1) {
        this.rsv1 = rsv1;
    }

    public void setRsv2(String rsv2) {
        this.rsv2 = rsv2;
    }

    public void setRsv3(String rsv3) {
        this.rsv3 = rsv3;
    }

    public void setRsv4(String rsv4) {
        this.rsv4 = rsv4;
    }

    public void setRsv5(String rsv5) {
        this.rsv5 = rsv5;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_addr(String user_addr) {
        this.user_addr = user_addr;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public void setUser_company(String user_company) {
        this.user_company = user_company;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_level(String user_level) {
        this.user_level = user_level;
    }

    public void setUser_loca(String user_loca) {
        this.user_loca = user_loca;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public void setUser_pass_word(String user_pass_word) {
        this.user_pass_word = user_pass_word;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }
}
