// Plain stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting): keeps what it is given; draws a plain polyline, no chart library.
package com.github.mikephil.charting.components;

/**
 * Where the legend of the data sets sits; the stand-in draws no legend.
 */
public class Legend extends ComponentBase {

    public enum LegendHorizontalAlignment {
        CENTER
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    /**
     * Ignored here, unlike MPAndroidChart, which places the legend.
     */
    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }
}
