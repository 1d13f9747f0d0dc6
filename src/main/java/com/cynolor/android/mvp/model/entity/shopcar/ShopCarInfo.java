/*
 * Holds one shopping-cart entry as fourteen independent fields, thirteen Strings and one double,
 * each with a plain getter and setter. Nothing is validated, derived or linked between fields, so
 * any rule about their contents belongs to the code that fills or reads them.
 */
package com.cynolor.android.mvp.model.entity.shopcar;

public class ShopCarInfo {
    private String commodity_id;
    private String commodity_title;
    private String user_id;
    private String commodity_style;
    private String commodity_url;
    private String dealer;
    private String rsv1;
    /**
     * This id is stored separately from commodity_id and user_id, and the class never relates the
     * three to each other.
     */
    private String id;
    /**
     * This is the only primitive field, so an entry whose price was never set reads as 0.0 rather
     * than null, unlike every other field here.
     */
    private double commodity_price;
    private String rsv2;
    private String rsv3;
    /**
     * This is kept as a String, so any counting or arithmetic needs the caller to parse it; it is
     * null until set.
     */
    private String commodity_mount;
    private String rsv4;
    /**
     * The timestamp stays a String, and no parsing or format check happens here.
     */
    private String createTime;

    public String getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_title() {
        return commodity_title;
    }

    public void setCommodity_title(String commodity_title) {
        this.commodity_title = commodity_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCommodity_style() {
        return commodity_style;
    }

    public void setCommodity_style(String commodity_style) {
        this.commodity_style = commodity_style;
    }

    public String getCommodity_url() {
        return commodity_url;
    }

    public void setCommodity_url(String commodity_url) {
        this.commodity_url = commodity_url;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getRsv1() {
        return rsv1;
    }

    public void setRsv1(String rsv1) {
        this.rsv1 = rsv1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCommodity_price() {
        return commodity_price;
    }

    /**
     * Any double is stored as given, including negative values or NaN.
     */
    public void setCommodity_price(double commodity_price) {
        this.commodity_price = commodity_price;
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

    public String getCommodity_mount() {
        return commodity_mount;
    }

    public void setCommodity_mount(String commodity_mount) {
        this.commodity_mount = commodity_mount;
    }

    public String getRsv4() {
        return rsv4;
    }

    public void setRsv4(String rsv4) {
        this.rsv4 = rsv4;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
