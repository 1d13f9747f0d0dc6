// Plain stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting): keeps what it is given; draws a plain polyline, no chart library.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The settings of the x axis; the labels come from the value formatter and are drawn under the chart.
 */
public class XAxis extends ComponentBase {

    public enum XAxisPosition {
        BOTTOM
    }

    private ValueFormatter valueFormatter;
    private float labelRotationAngle;

    public void setValueFormatter(ValueFormatter f) {
        this.valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** The stand-in draws a label under every point. */
    public void setLabelCount(int count, boolean force) {
    }

    /** The stand-in draws no grid. */
    public void setDrawGridLines(boolean enabled) {
    }

    /** The stand-in puts a label at each point's own x. */
    public void setGranularityEnabled(boolean enabled) {
    }

    /** The stand-in puts a label at each point's own x. */
    public void setGranularity(float granularity) {
    }

    /** The labels are drawn under the chart, the one position the app asks for. */
    public void setPosition(XAxisPosition pos) {
    }
}
