/*
 * Pairs a float factor with a String type label; both are read-only here.
 */
package com.cynolor.android.mvp.model.entity.hot.paper;

public class FactorEntity {

    private float factor;
    private String type;

    public float getFactor() {
        return factor;
    }

    public String getType() {
        return type;
    }
}
