/*
 * Holds the MessageListContract.View2 passed to its constructor and offers an identity mapping
 * from SocialAllModel to the list Model contract; the two SocialAll factories use both methods.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageListContract;
import com.cynolor.android.mvp.model.SocialAllModel;

public class SocialAllModule {
    private MessageListContract.View2 view;

    public SocialAllModule(MessageListContract.View2 view) {
        this.view = view;
    }

    MessageListContract.Model bindModel(SocialAllModel socialAllModel) {
        return socialAllModel;
    }

    MessageListContract.View2 getView() {
        return this.view;
    }
}
