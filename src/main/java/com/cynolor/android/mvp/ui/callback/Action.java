/*
 * Callback that takes no arguments and returns nothing.
 */
package com.cynolor.android.mvp.ui.callback;

/**
 * <p>描述：无参数的回调 </p>
 */
public interface Action {

    void execute();
}
