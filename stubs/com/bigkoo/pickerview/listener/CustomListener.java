// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), written from this app's callers: only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the view inflated from the custom layout, to find its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
