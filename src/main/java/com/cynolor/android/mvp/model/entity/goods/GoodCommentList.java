/*
 * Wraps a list of GoodsComments under content, which is null if it was never assigned.
 */
package com.cynolor.android.mvp.model.entity.goods;

import java.util.List;

public class GoodCommentList {

    private List<GoodsComments> content;

    public List<GoodsComments> getContent() {
        return content;
    }
}
