/*
 * Holds one page of question-comment results together with its paging counters and an empty flag.
 * isLast works out from total, linit and offset whether this page is the final one.
 */
package com.cynolor.android.mvp.model.entity.question;

import java.util.List;

public class AskCommentEntity {


    private int total;
    private int linit;
    private int offset;
    private List<AskCommentResultEntity> results;

    public int getLinit() {
        return linit;
    }

    public int getOffset() {
        return offset;
    }

    public List<AskCommentResultEntity> getResults() {
        return results;
    }

    public int getTotal() {
        return total;
    }

    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    public void setLinit(int linit) {
        this.linit = linit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setResults(List<AskCommentResultEntity> results) {
        this.results = results;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * True when total is below linit times (offset + 1). With linit 10 and offset 2, a total of 25
     * gives 25 < 30, so true, while a total of 30 gives false. The empty flag is set separately
     * and is not consulted here.
     */
    public boolean isLast() {
        return total < linit * (offset + 1);
    }
}
