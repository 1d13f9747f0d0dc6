// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /**
     * @return the Retrofit implementation of the given API interface
     */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
