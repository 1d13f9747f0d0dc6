/*
 * Carries four int counters, for comments, messages, questions and tranSum, each read and written
 * through plain accessors with no checks.
 */
package com.cynolor.android.mvp.model.entity;

public class StatisticsEntity {

    /**
     * Every counter starts at 0, so a count never filled in reads the same as a real zero. Each
     * can hold at most Integer.MAX_VALUE.
     */
    private int countComment;
    private int messageCount;
    private int questionCount;
    private int tranSum;

    public int getCountComment() {
        return countComment;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getTranSum() {
        return tranSum;
    }

    public void setCountComment(int countComment) {
        this.countComment = countComment;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setTranSum(int tranSum) {
        this.tranSum = tranSum;
    }

}
