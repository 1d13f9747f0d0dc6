/*
 * Serializable bean for one picture tied to a message. It holds the picture's id, URL, time and
 * numeric type together with a message id and a user id. Only those six fields have a getter and
 * setter, each of which just returns or assigns the field.
 */
package com.cynolor.android.mvp.model.entity.message;

import java.io.Serializable;

public class AppPicturesDo implements Serializable {

    private String messageId;
    private String pictureId;
    private String pictureTime;
    /**
     * Primitive int, so an unset type reads 0; this class attaches no meaning to any value and
     * enforces no range.
     */
    private int pictureType;
    private String pictureUrl;
    private String rsv1;
    private String rsv2;
    private String rsv3;
    private String rsv4;
    private String rsv5;
    private String userId;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureTime() {
        return pictureTime;
    }

    public void setPictureTime(String pictureTime) {
        this.pictureTime = pictureTime;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * Stores the URL text as given, without checking its form or resolving it.
     */
    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
