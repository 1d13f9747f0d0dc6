/*
 * Stores the SystemMessageContract.View2 given to the constructor and maps a SystemMsgModel onto
 * the system message Model contract, returning it unchanged; both system message factories call
 * these methods.
 */
package com.cynolor.android.di.module;

import com.cynolor.android.mvp.contract.SystemMessageContract;
import com.cynolor.android.mvp.model.SystemMsgModel;

public class SystemMsgModule {
    private SystemMessageContract.View2 view;

    public SystemMsgModule(SystemMessageContract.View2 view) {
        this.view = view;
    }

    SystemMessageContract.Model bindModel(SystemMsgModel systemMsgModel) {
        return systemMsgModel;
    }

    SystemMessageContract.View2 getView() {
        return this.view;
    }
}
