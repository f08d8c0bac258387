/*
 * AdapterView that keeps every item as a child, all built at once by rebuild, and places them left
 * to right, shifted by its own scrollX. A GestureDetector sees every touch first; its listener
 * changes scrollX through scrollByDistance and turns taps into clicks through clickAt. An observer
 * on the adapter calls rebuild on data changes. Selection is not supported.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * List laid out in one row that scrolls sideways. Every item view is made when the data changes;
 * a tap on an item goes to the item click listener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int scrollX;
    private final GestureDetector gestureDetector;
    private final DataSetObserver observer = new HorizontalDataObserver(this);

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new HorizontalGestureListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer moves to the new adapter, so changes in the old one no longer rebuild this
        // view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    void rebuild() {
        removeAllViewsInLayout();
        // The scroll resets to the start whenever the data changes.
        scrollX = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so the adapter creates a new view for every item on
                // each rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout does not request a layout for each child; a single requestLayout
                // follows the loop.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height);
            // The width is unspecified so each child takes its natural width; the height follows
            // the parent spec and the child's layout height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row's height is the tallest child plus vertical padding, resolved against the spec;
        // the width takes whatever size the spec gives.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children sit side by side with no gaps; a scrollX of 50 moves all of them 50 px to the
        // left.
        int x = getPaddingLeft() - scrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    void scrollByDistance(float distanceX) {
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth();
        }
        // For example, 600 px of content in a 400 px view without padding gives a maximum of 200,
        // so scrolling by 50 from 180 stops at 200.
        int maxScroll = Math.max(0, contentWidth - getWidth() + getPaddingLeft() + getPaddingRight());
        scrollX = Math.max(0, Math.min(maxScroll, scrollX + (int) distanceX));
        requestLayout();
    }

    void clickAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The tap point, in this view's coordinates, is compared with each child's laid-out
            // bounds. The first hit wins, and a tap outside every item does nothing.
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the detector reports the event as handled, normal dispatch to the children is
        // skipped.
        return gestureDetector.onTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }
}
