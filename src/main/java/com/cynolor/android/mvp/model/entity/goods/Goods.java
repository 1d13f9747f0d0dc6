/*
 * Mutable, Serializable record of naming, chemical, class, pricing, stock, picture and timestamp
 * fields, plus selectNumber, which starts at 1 instead of the zero default. Accessors store and
 * return values unchanged with no range checks. Every field is a String, double or int, so Java
 * object serialization can write and restore a whole instance without extra handling.
 */
package com.cynolor.android.mvp.model.entity.goods;

import java.io.Serializable;

public class Goods implements Serializable {


    private String alias_name;
    private String brand;
    private String chemical_CAS;
    private String chemical_formula;
    private String chemical_mole_weight;
    /**
     * class1 to class4 are four independent Strings; nothing here links them to the category beans
     * or requires a deeper level to be set only when the one above is.
     */
    private String class1;
    private String class2;
    private String class3;
    private String class4;
    private String commodity_NUM;
    private String createTime;
    private String data_source;
    private String dealer;
    private String description;
    private String english_name;
    private String id;
    private String import_domestic;
    private String mode;
    private String name;
    private String number;
    /**
     * origin_price is text while price is a double, so comparing the two needs origin_price parsed
     * first, and a null or non-numeric value fails to parse.
     */
    private String origin_price;
    /**
     * picture_1 to picture_3 are fixed slots rather than a list; any slot left unset stays null,
     * so check each one before use.
     */
    private String picture_1;
    private String picture_2;
    private String picture_3;
    /**
     * Defaults to 0.0; as a binary double it holds values like 0.1 inexactly, so 0.1 * 3 yields
     * 0.30000000000000004 rather than 0.3.
     */
    private double price;
    private String produce_place;
    /**
     * Defaults to 0, so a stock that was never set reads the same as an empty one.
     */
    private int stock;
    private String update_time;
    /**
     * Starts at 1, so a new Goods already counts as one unit; Java deserialization skips this
     * initializer and takes the value from the stream.
     */
    private int selectNumber = 1;

    public String getAlias_name() {
        return alias_name;
    }

    public String getBrand() {
        return brand;
    }

    public String getChemical_CAS() {
        return chemical_CAS;
    }

    public String getChemical_formula() {
        return chemical_formula;
    }

    public String getChemical_mole_weight() {
        return chemical_mole_weight;
    }

    public String getClass1() {
        return class1;
    }

    public String getClass2() {
        return class2;
    }

    public String getClass3() {
        return class3;
    }

    public String getClass4() {
        return class4;
    }

    public String getCommodity_NUM() {
        return commodity_NUM;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getData_source() {
        return data_source;
    }

    public String getDealer() {
        return dealer;
    }

    public String getDescription() {
        return description;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getId() {
        return id;
    }

    public String getImport_domestic() {
        return import_domestic;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getPicture_1() {
        return picture_1;
    }

    public String getPicture_2() {
        return picture_2;
    }

    public String getPicture_3() {
        return picture_3;
    }

    public double getPrice() {
        return price;
    }

    public String getProduce_place() {
        return produce_place;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public int getStock() {
        return stock;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChemical_CAS(String chemical_CAS) {
        this.chemical_CAS = chemical_CAS;
    }

    public void setChemical_formula(String chemical_formula) {
        this.chemical_formula = chemical_formula;
    }

    public void setChemical_mole_weight(String chemical_mole_weight) {
        this.chemical_mole_weight = chemical_mole_weight;
    }

    public void setClass1(String class1) {
        this.class1 = class1;
    }

    public void setClass2(String class2) {
        this.class2 = class2;
    }

    public void setClass3(String class3) {
        this.class3 = class3;
    }

    public void setClass4(String class4) {
        this.class4 = class4;
    }

    public void setCommodity_NUM(String commodity_NUM) {
        this.commodity_NUM = commodity_NUM;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setData_source(String data_source) {
        this.data_source = data_source;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImport_domestic(String import_domestic) {
        this.import_domestic = import_domestic;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public void setPicture_1(String picture_1) {
        this.picture_1 = picture_1;
    }

    public void setPicture_2(String picture_2) {
        this.picture_2 = picture_2;
    }

    public void setPicture_3(String picture_3) {
        this.picture_3 = picture_3;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProduce_place(String produce_place) {
        this.produce_place = produce_place;
    }

    /**
     * Accepts any int; nothing here rejects zero or negative values or compares them with stock.
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
