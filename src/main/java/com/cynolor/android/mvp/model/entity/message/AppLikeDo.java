/*
 * Serializable bean for one like record, holding its id, its creation time and the id of the
 * message it refers to, all as Strings with plain accessors.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;

public class AppLikeDo implements Serializable {

    /**
     * Kept as given text; no parsing or format check happens here.
     */
    private String createTime;
    private String likeId;
    private String messageId;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
