/*
 * Keeps the AskListContract.View2 supplied at construction and maps a SocialAskModel onto the
 * AskListContract.Model contract, returning the argument unchanged.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.AskListContract;
import com.cynolor.android.mvp.model.SocialAskModel;

public class SocialAskModule {
    private AskListContract.View2 view;

    public SocialAskModule(AskListContract.View2 view) {
        this.view = view;
    }

    AskListContract.Model bindModel(SocialAskModel socialAskModel) {
        return socialAskModel;
    }

    AskListContract.View2 getView() {
        return this.view;
    }
}
