/*
 * Holds the View2 given to its constructor and offers an identity binding that presents a
 * SendQuestionModel as the page's Model contract; SendQuestionModelFactory and
 * SendQuestionViewFactory read both.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageSendPageContract;
import com.cynolor.android.mvp.model.SendQuestionModel;

public class SendQuestionModule {
    private MessageSendPageContract.View2 view;

    public SendQuestionModule(MessageSendPageContract.View2 view) {
        this.view = view;
    }

    MessageSendPageContract.Model bindModel(SendQuestionModel sendQuestionModel) {
        return sendQuestionModel;
    }

    MessageSendPageContract.View2 getView() {
        return this.view;
    }
}
