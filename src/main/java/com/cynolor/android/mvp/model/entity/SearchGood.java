/*
 * Describes one searched good with twenty-seven fields, each with one getter and one setter that
 * read or write it directly. The fields cover names, brand, chemical data, four class levels,
 * pricing, pictures, stock and origin details. Most are Strings that start as null. commodity_NUM
 * and stock are ints that start at 0, and price is a double that starts at 0.0.
 */
package com.cynolor.android.mvp.model.entity;

public class SearchGood {

    /**
     * alias_name, english_name and name are separate String slots, so one or more of them may be
     * null while the others hold values.
     */
    private String alias_name;
    private String brand;
    private String chemical_CAS;
    private String chemical_formula;
    /**
     * chemical_mole_weight is kept as a String like the other chemical fields, so any arithmetic
     * on it needs the caller to parse it first.
     */
    private String chemical_mole_weight;
    /**
     * class_1 to class_4 are four fixed String slots rather than a list. Supporting a fifth level
     * means adding a new field plus its getter and setter.
     */
    private String class_1;
    private String class_2;
    private String class_3;
    private String class_4;
    /**
     * commodity_NUM is an int, so a value that was never set reads 0 and cannot be told apart from
     * an explicit zero.
     */
    private int commodity_NUM;
    /**
     * createTime uses camelCase while most fields use snake_case. Each accessor follows its own
     * field's spelling, for example getCreateTime but getData_source.
     */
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
     * origin_price is a String while price is a double, so comparing the two needs origin_price
     * parsed first. For example, the text "12.50" must become 12.5 before it can be set against
     * price.
     */
    private String origin_price;
    /**
     * picture_1 to picture_3 are fixed slots, and any of them may be null when nothing was
     * assigned, so readers should check each one separately.
     */
    private String picture_1;
    private String picture_2;
    private String picture_3;
    private double price;
    private String produce_place;
    /**
     * stock is an int that starts at 0, so a good whose stock was never filled in reads the same
     * as one with none left.
     */
    private int stock;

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

    public String getClass_1() {
        return class_1;
    }

    public String getClass_2() {
        return class_2;
    }

    public String getClass_3() {
        return class_3;
    }

    public String getClass_4() {
        return class_4;
    }

    public int getCommodity_NUM() {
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

    public int getStock() {
        return stock;
    }

    /**
     * Setters store their argument as given with no validation, so null or empty Strings pass
     * straight through to the matching getter.
     */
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

    public void setClass_1(String class_1) {
        this.class_1 = class_1;
    }

    public void setClass_2(String class_2) {
        this.class_2 = class_2;
    }

    public void setClass_3(String class_3) {
        this.class_3 = class_3;
    }

    public void setClass_4(String class_4) {
        this.class_4 = class_4;
    }

    public void setCommodity_NUM(int commodity_NUM) {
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProduce_place(String produce_place) {
        this.produce_place = produce_place;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
