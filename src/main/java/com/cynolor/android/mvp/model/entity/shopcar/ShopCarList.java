/*
 * Wraps a list of ShopCarInfo under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.shopcar;

import java.util.List;

public class ShopCarList {

    private List<ShopCarInfo> content;

    public List<ShopCarInfo> getContent() {
        return content;
    }
}
