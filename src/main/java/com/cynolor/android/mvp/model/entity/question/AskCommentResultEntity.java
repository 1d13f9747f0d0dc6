/*
 * Pairs one AppCommentsDO with one AskEntity as a single result item; both references are stored
 * and returned exactly as given, and each stays null until its setter is called.
 */
package com.cynolor.android.mvp.model.entity.question;

import com.cynolor.android.mvp.model.entity.message.AppCommentsDO;

public class AskCommentResultEntity {
    private AppCommentsDO appCommentsDO;
    private AskEntity qQuestionsDo;
    public AppCommentsDO getAppCommentsDO() {
        return appCommentsDO;
    }
    public AskEntity getqQuestionsDo() {
        return qQuestionsDo;
    }
    public void setAppCommentsDO(AppCommentsDO appCommentsDO) {
        this.appCommentsDO = appCommentsDO;
    }
    public void setqQuestionsDo(AskEntity qQuestionsDo) {
        this.qQuestionsDo = qQuestionsDo;
    }
}
