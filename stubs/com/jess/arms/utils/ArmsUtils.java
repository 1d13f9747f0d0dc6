// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /**
     * @return the {@link AppComponent} of the application (the app's application implements {@link App})
     */
    @NonNull
    public static AppComponent obtainAppComponentFromContext(@NonNull Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
