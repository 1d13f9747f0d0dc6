// Stand-in for MVPArms (com.jess.arms), written from this app's callers: only the members the app calls.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
