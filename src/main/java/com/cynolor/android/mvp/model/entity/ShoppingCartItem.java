/*
 * Cart line holding quantity bounds, price, title, size, a time value and a selection flag; only
 * number and selected can be changed through setters.
 */
package com.cynolor.android.mvp.model.entity;

public class ShoppingCartItem {

    private int minNumber;
    private int maxNumber;
    private int number;
    private double price;
    private String title;
    private String size;
    private long time;
    private boolean selected;

    public int getMinNumber() {
        return minNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Stores any value as given without clamping to the minNumber..maxNumber range, so callers
     * must enforce that range themselves.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
