// Plain stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting): keeps what it is given; draws a plain polyline, no chart library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line chart: holds its data and axis settings and draws each data set as a polyline
 * with a circle on every point and the x labels of the axis formatter. It takes no gestures.
 */
public class LineChart extends View {

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    private float extraBottomOffset;
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
        invalidate();
    }

    /** The stand-in draws no grid background. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** The stand-in takes no gestures. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The stand-in takes no gestures. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The stand-in takes no gestures. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The stand-in takes no gestures. */
    public void setPinchZoom(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** No animation: the chart is drawn at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Points fill the plot from edge to edge, because y is scaled exactly from the lowest to
        // the highest value and no y axes are drawn. MPAndroidChart by default leaves some space
        // above and below the data range and draws y axes with labels.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        float pad = 16 * density;
        float labelSpace = 24 * density;
        float left = 2 * pad;
        float right = getWidth() - 2 * pad;
        float top = pad;
        float bottom = getHeight() - pad - extraBottomOffset * density - labelSpace;
        float spanX = maxX > minX ? maxX - minX : 1f;
        float spanY = maxY > minY ? maxY - minY : 1f;

        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            float lastX = 0, lastY = 0;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = left + (e.getX() - minX) / spanX * (right - left);
                float py = bottom - (e.getY() - minY) / spanY * (bottom - top);
                if (j > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(density);
                    paint.setColor(set.getColor());
                    canvas.drawLine(lastX, lastY, px, py, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor(j));
                canvas.drawCircle(px, py, 4 * density, paint);
                lastX = px;
                lastY = py;
            }
        }

        // The labels need a formatter set on the axis, since this code reads it with no fallback;
        // MPAndroidChart's axis supplies a default formatter when none is set.
        ValueFormatter formatter = xAxis.getValueFormatter();
        ILineDataSet set = data.getDataSetByIndex(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        float py = bottom + labelSpace / 2 + paint.getTextSize() / 2;
        for (int j = 0; j < set.getEntryCount(); j++) {
            float x = set.getEntryForIndex(j).getX();
            String label = formatter.getFormattedValue(x);
            if (label == null) {
                continue;
            }
            float px = left + (x - minX) / spanX * (right - left);
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), px, py);
            canvas.drawText(label, px, py, paint);
            canvas.restore();
        }
    }
}
