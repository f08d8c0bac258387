// Stand-in for MPAndroidChart 2.x (not served): a bar chart view. It draws the bars of its data
// on a Canvas, placed through the first commit's charting/j view port (g) and transformer (d_2),
// and reports a tapped bar to its OnChartValueSelectedListener. It never zooms or pans.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.j.b_2;
import com.github.mikephil.charting.j.d_2;
import com.github.mikephil.charting.j.f;
import com.github.mikephil.charting.j.g;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class BarChart extends View {

    private static final int Y_LABEL_COUNT = 5;

    private final g viewPort = new g();
    private final d_2 transformer = new d_2(viewPort);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    /**
     * Empty by default, so nothing is drawn there; MPAndroidChart 2.x shows the text "Description"
     * at the bottom right until one is set.
     */
    private String description = "";
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground = true;
    private float phaseY = 1f;
    private float yMin;
    private float yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Text drawn at the bottom right; empty for none. */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
        invalidate();
    }

    /** Draws each bar's full-height slot in grey behind it. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    /** Draws each value above its bar, or else inside the bar's top. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** This chart never zooms, so the zoom settings below change nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    /** Grows the bars from the bottom up over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing at all, while the library draws its no-data text in
        // the middle of the view.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        prepare();
        RectF content = viewPort.k();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawBars(canvas, i);
        }
        drawLegend(canvas);
        if (description.length() > 0) {
            useText(legend, Color.BLACK);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - f.a(4), getHeight() - f.a(4), paint);
        }
    }

    /** Sets the content area and the value-to-pixel matrices from the data and the components. */
    private void prepare() {
        float margin = f.a(8);
        float top = margin;
        float bottom = margin;
        if (xAxis.isEnabled()) {
            float labelHeight = useText(xAxis, Color.BLACK) + f.a(4);
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (drawValueAboveBar) {
            top += useValueText(Color.BLACK) + f.a(4);
        }
        if (legend.isEnabled() || description.length() > 0) {
            bottom += useText(legend, Color.BLACK) + f.a(4);
        }
        yMin = data.getYMin();
        yMax = data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float left = margin + yLabelWidth(axisLeft);
        float right = margin + yLabelWidth(axisRight);
        viewPort.a(getWidth(), getHeight());
        viewPort.a(left, top, right, bottom);
        transformer.a(-0.5f, xCount() * slot(), yMax - yMin, yMin);
        transformer.a(false);
    }

    private void drawBars(Canvas canvas, int setIndex) {
        BarDataSet set = data.getDataSets().get(setIndex);
        List<BarEntry> entries = set.getEntries();
        float half = (1f - set.getBarSpace()) / 2f;
        for (BarEntry entry : entries) {
            float pos = entry.getXIndex() * slot() + setIndex + data.getGroupSpace() / 2f;
            if (drawBarShadow) {
                rect.set(pos - half, yMax, pos + half, yMin);
                transformer.a(rect, 1f);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.rgb(215, 215, 215));
                canvas.drawRect(rect, paint);
            }
            rect.set(pos - half, Math.max(entry.getVal(), 0f), pos + half, Math.min(entry.getVal(), 0f));
            transformer.a(rect, phaseY);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(rect, paint);
            if (highlight != null && set.isHighlightEnabled() && highlight.getDataSetIndex() == setIndex
                    && highlight.getXIndex() == entry.getXIndex()) {
                paint.setColor(Color.argb(120, 0, 0, 0));
                canvas.drawRect(rect, paint);
            }
        }
        // Value labels at the top centre of each bar, in pixels.
        float[] tops = transformer.a(entries, setIndex, data, phaseY);
        float textHeight = useValueText(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float y = drawValueAboveBar ? tops[2 * i + 1] - f.a(4) : tops[2 * i + 1] + textHeight + f.a(2);
            canvas.drawText(format(entries.get(i).getVal()), tops[2 * i], y, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF content = viewPort.k();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(f.a(1));
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }
        List<String> labels = data.getXVals();
        float textHeight = useText(xAxis, Color.BLACK);
        float widest = 0f;
        for (String label : labels) {
            widest = Math.max(widest, paint.measureText(label));
        }
        widest += xAxis.getSpaceBetweenLabels() * paint.measureText("h");
        float columnWidth = content.width() / xCount();
        int step = Math.max(1, (int) Math.ceil(widest / columnWidth));
        paint.setTextAlign(Paint.Align.CENTER);
        float[] point = new float[2];
        for (int i = 0; i < labels.size(); i += step) {
            point[0] = i * slot() + data.getGroupSpace() / 2f + (data.getDataSetCount() - 1) / 2f;
            point[1] = yMin;
            transformer.a(point);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(point[0], content.top, point[0], content.bottom, paint);
                paint.setColor(Color.BLACK);
            }
            float y = bottom ? lineY + f.a(4) + textHeight : lineY - f.a(4);
            canvas.drawText(labels.get(i), point[0], y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = viewPort.k();
        float x = left ? content.left : content.right;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            paint.setStrokeWidth(f.a(1));
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        float[] point = new float[2];
        // Always five labels evenly spaced from yMin to yMax, unlike the library, which picks
        // rounded steps and lets the label count be set.
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            point[0] = 0f;
            point[1] = value;
            transformer.a(point);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, point[1], content.right, point[1], paint);
            }
            useText(axis, Color.BLACK);
            paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(format(value), left ? x - f.a(4) : x + f.a(4), point[1], paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float textHeight = useText(legend, Color.BLACK);
        float x = f.a(8);
        float y = getHeight() - f.a(4);
        paint.setTextAlign(Paint.Align.LEFT);
        for (BarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawRect(x, y - textHeight, x + textHeight, y, paint);
            x += textHeight + f.a(4);
            paint.setColor(Color.BLACK);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + f.a(8);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        prepare();
        if (viewPort.b(event.getX(), event.getY())) {
            // A second tap on the highlighted bar selects it again here, whereas the library
            // clears the highlight and reports that nothing is selected.
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    /** Finds the bar under a touch and tells the listener about it. */
    private void select(float x, float y) {
        prepare();
        b_2 value = transformer.a(x, y);
        int xIndex = (int) Math.floor((value.a + 0.5) / slot());
        int setIndex = (int) Math.floor(value.a - xIndex * slot() - data.getGroupSpace() / 2f + 0.5f);
        setIndex = Math.max(0, Math.min(setIndex, data.getDataSetCount() - 1));
        BarEntry entry = data.getDataSets().get(setIndex).getEntryForXIndex(xIndex);
        highlight = entry == null ? null : new Highlight(xIndex, setIndex);
        invalidate();
        if (listener == null) {
            return;
        }
        if (entry == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(entry, setIndex, highlight);
        }
    }

    /** The width of one x index's group of bars and its gap, in value units. */
    private float slot() {
        return data.getDataSetCount() + data.getGroupSpace();
    }

    private int xCount() {
        int count = data.getXVals().size();
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                count = Math.max(count, entry.getXIndex() + 1);
            }
        }
        return Math.max(count, 1);
    }

    private float yLabelWidth(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        useText(axis, Color.BLACK);
        return Math.max(paint.measureText(format(yMin)), paint.measureText(format(yMax))) + f.a(4);
    }

    /** Sets the paint up for a component's labels and returns their height. */
    private float useText(ComponentBase component, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(f.a(component.getTextSize()));
        paint.setTypeface(component.getTypeface());
        return paint.getFontMetrics(null);
    }

    private float useValueText(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(f.a(data.getValueTextSize()));
        paint.setTypeface(data.getValueTypeface());
        return paint.getFontMetrics(null);
    }

    private static String format(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }
}
