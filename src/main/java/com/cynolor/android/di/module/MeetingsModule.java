/*
 * Holds the MeetingListContract.View2 from the constructor, and lets same-package factories return
 * it and treat a MeetingsModel as MeetingListContract.Model.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.MeetingListContract;
import com.cynolor.android.mvp.model.MeetingsModel;

public class MeetingsModule {
    private MeetingListContract.View2 view;

    public MeetingsModule(MeetingListContract.View2 view) {
        this.view = view;
    }

    MeetingListContract.Model bindModel(MeetingsModel meetingsModel) {
        return meetingsModel;
    }

    MeetingListContract.View2 getView() {
        return this.view;
    }
}
