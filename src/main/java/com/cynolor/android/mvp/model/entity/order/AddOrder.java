/*
 * Mutable order line in which every value, count and price included, is a String. Setters store
 * their input exactly as given with no parsing, so a non-numeric count or price only fails where a
 * caller converts it.
 */
package com.cynolor.android.mvp.model.entity.order;

public class AddOrder {

    /**
     * Because count and price are Strings, any arithmetic needs explicit parsing first, e.g. count
     * "3" and price "2.50" become 3 × 2.5 = 7.5 only after Integer.parseInt and
     * Double.parseDouble.
     */
    private String count;
    private String id;
    private String name;
    private String picture;
    private String price;
    private String dealer;

    public String getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getDealer() {
        return dealer;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }
}
