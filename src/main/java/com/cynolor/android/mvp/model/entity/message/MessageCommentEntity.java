/*
 * Holds one page of comment results together with the paging values that produced it; isLast works
 * out from those values whether more pages remain.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.util.List;

//评论列表
public class MessageCommentEntity {
    private int linit;
    private int offset;
    private List<MessageCommentResultEntity> results;
    private int total;
    private boolean empty;

    public int getLinit() {
        return linit;
    }

    public int getOffset() {
        return offset;
    }

    public List<MessageCommentResultEntity> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    public void setLinit(int linit) {
        this.linit = linit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResults(List<MessageCommentResultEntity> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Treats offset as a zero-based page index with linit entries per page. With linit 10 and
     * total 25, offset 1 gives 25 < 20, false, and offset 2 gives 25 < 30, true. If total is
     * exactly 20, offset 1 gives false.
     */
    public boolean isLast() {
        return total < linit * (offset + 1);
    }

    public boolean isEmpty() {
        return empty;
    }

}
