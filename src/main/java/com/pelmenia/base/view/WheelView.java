/*
 * Draws and drags a vertical list of strings around a fixed middle band. State is the selected
 * index plus the drag's pixel offset: item i is drawn at centre + (i - selected) * itemHeight +
 * offset. A drag shifts the offset and moves selected whenever the offset passes half an item;
 * release snaps the offset to zero and reports through notifySelected, which subclasses override.
 * The DistributionCallback gets onSelecting during a drag and onSelected on release.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: the selected item sits in the middle band; dragging moves the selection one
 * item per item height, and releasing settles it and reports it.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final List<String> items = new ArrayList<String>();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 40 dp in px, fixed at construction: both the row spacing and the drag distance per item.
     */
    private final int itemHeight;
    private int selected;
    /**
     * Drag displacement in px; positive values bring earlier items toward the middle band.
     */
    private float offset;
    private float lastY;
    private DistributionCallback onSelectListener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(DistributionCallback onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setData(ArrayList<String> data) {
        items.clear();
        // Copies the entries into the view's own list, so later changes to the caller's list do
        // not show; the selection restarts at the first item.
        items.addAll(data);
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void clearData() {
        items.clear();
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * Moves the selection without reporting it.
     */
    public void setDefault(int index) {
        // Out-of-range indices, including any index on an empty wheel, are ignored and the
        // selection stays.
        if (index >= 0 && index < items.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    protected int getSelected() {
        return selected;
    }

    protected void notifySelected(int index, String text) {
        if (onSelectListener != null) {
            onSelectListener.onSelected(index, text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred height is five rows plus vertical padding, e.g. 200 dp plus padding.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(getPaddingLeft(), centerY - itemHeight / 2f, getWidth() - getPaddingRight(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(getPaddingLeft(), centerY + itemHeight / 2f, getWidth() - getPaddingRight(), centerY + itemHeight / 2f, paint);
        // Ascent is negative, so half of descent plus ascent shifts the baseline to centre the
        // text on y.
        float textOffset = (paint.descent() + paint.ascent()) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + (i - selected) * itemHeight + offset;
            // Rows more than one item above or below the view are skipped, though every row is
            // still looped over.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            paint.setColor(i == selected ? 0xFF212121 : 0xFF9E9E9E);
            canvas.drawText(items.get(i), centerX, y - textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to select, so the event goes to View's default handling
        // and items.get is never reached.
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                int before = selected;
                // Steps one item each time the offset passes half an item; e.g. with itemHeight 80
                // and offset 100, selected drops by 1 and the offset becomes 20. At either end the
                // loop stops and the offset keeps growing.
                while (offset > itemHeight / 2f && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2f && selected < items.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                // Fires once per move event that changed the index, with the final index rather
                // than once for each step.
                if (selected != before && onSelectListener != null) {
                    onSelectListener.onSelecting(selected, items.get(selected));
                }
                invalidate();
                break;
            default:
                // Up, cancel or any other action snaps and reports, even when the index did not
                // change.
                offset = 0;
                invalidate();
                notifySelected(selected, items.get(selected));
                break;
        }
        // Returning true claims the whole gesture, so move and up events keep arriving.
        return true;
    }
}
