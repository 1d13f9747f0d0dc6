// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.integration;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The app only creates it and passes it to its presenters.
 */
public final class AppManager {

    public AppManager(@NonNull Application application) {
    }
}
