// Plain stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting): keeps what it is given; draws a plain polyline, no chart library.
package com.github.mikephil.charting.components;

/**
 * A part of the chart that can be switched off; the stand-in draws no description, the one part the app switches off.
 */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
