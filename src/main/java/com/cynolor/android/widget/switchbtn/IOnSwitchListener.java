/*
 * Receives the new state, SwitchButton.OPEN or CLOSE, after each touch toggle.
 */
package com.cynolor.android.widget.switchbtn;

public interface IOnSwitchListener
{
    void onSwitchChange(int status);
}
