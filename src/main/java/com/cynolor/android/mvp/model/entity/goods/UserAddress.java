/*
 * Mutable, Serializable address record tied to a user_id: receiver, cellphone, province_or_city
 * and address text, tags, a default flag, a timestamp and three spare rsv strings. Accessors pass
 * values through without checks, so an empty or malformed phone number is kept as given.
 */
package com.cynolor.android.mvp.model.entity.goods;

import java.io.Serializable;

public class UserAddress implements Serializable {

    private String address;
    private String cellphone;
    private String createTime;
    private String id;
    /**
     * A primitive boolean, so it defaults to false and cannot be null; its getter is getIs_default
     * rather than the isXxx form, following the field name.
     */
    private boolean is_default;
    private String province_or_city;
    private String receiver;
    private String rsv1;
    private String rsv2;
    private String rsv3;
    /**
     * A single String; nothing here splits it into separate tags.
     */
    private String tags;
    private String user_id;

    public String getAddress() {
        return address;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    /**
     * Nothing here limits a user_id to one default address, so several instances can each return
     * true.
     */
    public boolean getIs_default() {
        return is_default;
    }

    public String getProvince_or_city() {
        return province_or_city;
    }

    public String getReceiver() {
        return receiver;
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

    public String getTags() {
        return tags;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setProvince_or_city(String province_or_city) {
        this.province_or_city = province_or_city;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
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

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
