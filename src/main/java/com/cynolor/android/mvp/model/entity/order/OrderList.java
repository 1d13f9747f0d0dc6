/*
 * One page of Order items; isLast reports the stored last flag, which is false when never set.
 */
package com.cynolor.android.mvp.model.entity.order;

import java.util.List;

public class OrderList {

    private List<Order> content;
    private boolean last;

    public List<Order> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
