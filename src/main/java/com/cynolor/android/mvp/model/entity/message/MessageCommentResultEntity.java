/*
 * Pairs one AppCommentsDO with the Message it refers to, as one element of the results list in
 * MessageCommentEntity; both getters return whatever was set, or null.
 */
package com.cynolor.android.mvp.model.entity.message;

public class MessageCommentResultEntity {
    private AppCommentsDO appCommentsDO;
    private Message appMessageDo;

    public AppCommentsDO getAppCommentsDO() {
        return appCommentsDO;
    }

    public void setAppCommentsDO(AppCommentsDO appCommentsDO) {
        this.appCommentsDO = appCommentsDO;
    }

    public Message getAppMessageDo() {
        return appMessageDo;
    }

    public void setAppMessageDo(Message appMessageDo) {
        this.appMessageDo = appMessageDo;
    }


}
