/*
 * Keeps the MessageSendContract view given at construction for getView; bindModel only widens a
 * SendMessageModel to that contract's Model type.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendContract;
import com.cynolor.android.mvp.model.SendMessageModel;

public class SendMessageModule {
    private MessageSendContract.View2 view;

    public SendMessageModule(MessageSendContract.View2 view) {
        this.view = view;
    }

    MessageSendContract.Model bindModel(SendMessageModel sendMessageModel) {
        return sendMessageModel;
    }

    MessageSendContract.View2 getView() {
        return this.view;
    }
}
