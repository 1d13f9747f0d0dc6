// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application: hands the {@link AppComponent} to the activities and fragments.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
