/*
 * Holds the MessageFeedContract view from its constructor and exposes it, plus a SocialHotModel
 * typed as MessageFeedContract.Model, to the SocialHot factories.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MessageFeedContract;
import com.cynolor.android.mvp.model.SocialHotModel;

public class SocialHotModule {
    private MessageFeedContract.View2 view;

    public SocialHotModule(MessageFeedContract.View2 view) {
        this.view = view;
    }

    /**
     * Returns the model unchanged; only the static type differs.
     */
    MessageFeedContract.Model bindModel(SocialHotModel socialHotModel) {
        return socialHotModel;
    }

    MessageFeedContract.View2 getView() {
        return this.view;
    }
}
