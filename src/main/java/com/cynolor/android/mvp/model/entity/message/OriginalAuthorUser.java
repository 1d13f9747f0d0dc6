/*
 * Describes a user profile in a Serializable bean whose accessors keep the snake_case field names,
 * as in getUser_id. Only create_time, update_time, user_group, user_id, user_nick_name and
 * user_pic are typed String. The other fourteen fields are Object, so they take any value and
 * callers must test the runtime type before casting. Its field names match UserDO's except that it
 * has no user_pass_pord or user_phone, and this class offers no conversion between the two.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;

public class OriginalAuthorUser implements Serializable {

    /**
     * Object fields hold whatever is assigned, including null; reading one as a String or number
     * needs an instanceof check first, or a ClassCastException follows.
     */
    private Object active;
    private String create_time;
    private Object rsv1;
    private Object rsv2;
    private Object rsv3;
    private Object rsv4;
    private Object rsv5;
    private String update_time;
    /**
     * Unlike UserDO, where user_addr is a String, any value fits here, so copying it across needs
     * a type check or toString call plus a null check.
     */
    private Object user_addr;
    private Object user_birth;
    private Object user_company;
    private Object user_email;
    private String user_group;
    /**
     * A String, as in UserDO, so the two ids can be compared with equals without conversion.
     */
    private String user_id;
    private Object user_level;
    private Object user_loca;
    private Object user_name;
    /**
     * user_nick_name and user_pic are Strings here, so they can be read without a cast, unlike
     * user_name just above.
     */
    private String user_nick_name;
    private String user_pic;
    /**
     * Object here, while UserDO stores user_sex as an int; moving a value into UserDO needs an
     * explicit conversion, and unboxing a null there would throw NullPointerException.
     */
    private Object user_sex;

    public Object getActive() {
        return active;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getRsv1() {
        return rsv1;
    }

    public void setRsv1(Object rsv1) {
        this.rsv1 = rsv1;
    }

    public Object getRsv2() {
        return rsv2;
    }

    public void setRsv2(Object rsv2) {
        this.rsv2 = rsv2;
    }

    public Object getRsv3() {
        return rsv3;
    }

    public void setRsv3(Object rsv3) {
        this.rsv3 = rsv3;
    }

    public Object getRsv4() {
        return rsv4;
    }

    public void setRsv4(Object rsv4) {
        this.rsv4 = rsv4;
    }

    public Object getRsv5() {
        return rsv5;
    }

    public void setRsv5(Object rsv5) {
        this.rsv5 = rsv5;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public Object getUser_addr() {
        return user_addr;
    }

    public void setUser_addr(Object user_addr) {
        this.user_addr = user_addr;
    }

    public Object getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(Object user_birth) {
        this.user_birth = user_birth;
    }

    public Object getUser_company() {
        return user_company;
    }

    public void setUser_company(Object user_company) {
        this.user_company = user_company;
    }

    public Object getUser_email() {
        return user_email;
    }

    public void setUser_email(Object user_email) {
        this.user_email = user_email;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Object getUser_level() {
        return user_level;
    }

    public void setUser_level(Object user_level) {
        this.user_level = user_level;
    }

    public Object getUser_loca() {
        return user_loca;
    }

    public void setUser_loca(Object user_loca) {
        this.user_loca = user_loca;
    }

    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }


    public String getUser_pic() {
        return user_pic;
    }

    public void setUser_pic(String user_pic) {
        this.user_pic = user_pic;
    }

    public Object getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(Object user_sex) {
        this.user_sex = user_sex;
    }
}
