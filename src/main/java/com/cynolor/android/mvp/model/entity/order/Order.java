/*
 * Holds one order record as plain mutable state: commodity details, buyer and address identifiers,
 * amounts, a creation time, a shipping status string and three payment and delivery flags. Each
 * getter or setter reads or writes one field directly, with no validation, conversion or logic
 * shared between fields, so keeping the fields consistent with each other is left to whoever fills
 * the object.
 */
package com.cynolor.android.mvp.model.entity.order;

public class Order {


    /**
     * Identifiers, quantities, prices and amounts are all kept as text and nothing here parses
     * them, so any arithmetic or comparison on them must convert them first.
     */
    private String commodity_id;
    private String shipping_address_id;
    private String user_id;
    private String user_name;
    private String commodity_mount;
    /**
     * Nothing ties total_money to commodity_price and commodity_mount; setting one of them leaves
     * the others unchanged.
     */
    private String total_money;
    private String createTime;
    private String commodity_url;
    private String commodity_title;
    private String commodity_price;
    private String commodity_style;
    /**
     * shipping_status and the three flags below are separate values and no setter keeps them in
     * agreement, so a caller can set _payed to false and _received to true at once.
     */
    private String shipping_status;
    /**
     * An unset boolean starts as false, while an unset String field starts as null.
     */
    private boolean _payed;
    private boolean _received;
    private boolean _shipping;

    public String getCommodity_id() {
        return commodity_id;
    }

    public String getCommodity_mount() {
        return commodity_mount;
    }

    public String getCommodity_price() {
        return commodity_price;
    }

    public String getCommodity_style() {
        return commodity_style;
    }

    public String getCommodity_title() {
        return commodity_title;
    }

    public String getCommodity_url() {
        return commodity_url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShipping_address_id() {
        return shipping_address_id;
    }

    public String getShipping_status() {
        return shipping_status;
    }

    public String getTotal_money() {
        return total_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    /**
     * Returns the stored flag as is, so false means either explicitly set to false or never set.
     */
    public boolean is_payed() {
        return _payed;
    }

    public boolean is_received() {
        return _received;
    }

    public boolean is_shipping() {
        return _shipping;
    }

    public void setCommodity_id(String commodity_id) {
        this.commodity_id = commodity_id;
    }

    public void setCommodity_mount(String commodity_mount) {
        this.commodity_mount = commodity_mount;
    }

    public void setCommodity_price(String commodity_price) {
        this.commodity_price = commodity_price;
    }

    public void setCommodity_style(String commodity_style) {
        this.commodity_style = commodity_style;
    }

    public void setCommodity_title(String commodity_title) {
        this.commodity_title = commodity_title;
    }

    public void setCommodity_url(String commodity_url) {
        this.commodity_url = commodity_url;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setShipping_address_id(String shipping_address_id) {
        this.shipping_address_id = shipping_address_id;
    }

    public void setShipping_status(String shipping_status) {
        this.shipping_status = shipping_status;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void set_payed(boolean _payed) {
        this._payed = _payed;
    }

    public void set_received(boolean _received) {
        this._received = _received;
    }

    public void set_shipping(boolean _shipping) {
        this._shipping = _shipping;
    }
}
