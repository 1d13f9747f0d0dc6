/*
 * Stores the CommentContract2.View2 passed in, and gives same-package factories access to it and a
 * way to expose a MessageDetailModel as CommentContract2.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.CommentContract2;
import com.cynolor.android.mvp.model.MessageDetailModel;

public class MessageDetailModule {
    private CommentContract2.View2 view;

    public MessageDetailModule(CommentContract2.View2 view) {
        this.view = view;
    }

    CommentContract2.Model bindModel(MessageDetailModel messageDetailModel) {
        return messageDetailModel;
    }

    CommentContract2.View2 getView() {
        return this.view;
    }
}
