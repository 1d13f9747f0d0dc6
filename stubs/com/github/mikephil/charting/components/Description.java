// Plain stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting): keeps what it is given; draws a plain polyline, no chart library.
package com.github.mikephil.charting.components;

/**
 * The description text of a chart (only switched on or off here).
 */
public class Description extends ComponentBase {
}
