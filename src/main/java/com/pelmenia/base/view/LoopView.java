/*
 * Adapts WheelView to a picker API: setItems, setInitPosition, reset and getSelectedItem forward
 * to the wheel's setData, setDefault, clearData and getSelected. The settled selection reaches
 * this class's listener by overriding the wheel's notifySelected hook.
 */
package com.pelmenia.base.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Picker with an item-index listener, drawn and dragged as a WheelView.
 */
public class LoopView extends WheelView {
    private OnItemSelectedListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void reset() {
        clearData();
    }

    /**
     * size is in sp.
     */
    public void setTextSize(float size) {
        // Converts sp to px with scaledDensity, so the text follows the user's font scale; for
        // example 18 sp at scaledDensity 2 gives 36 px, replacing the 16 sp the wheel sets in its
        // constructor.
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        invalidate();
    }

    public void setViewPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setItems(ArrayList<String> items) {
        setData(items);
    }

    public void setInitPosition(int position) {
        setDefault(position);
    }

    public int getSelectedItem() {
        return getSelected();
    }

    @Override
    protected void notifySelected(int index, String text) {
        // The super call runs first, so a DistributionCallback set on the wheel hears of the
        // selection before this listener does.
        super.notifySelected(index, text);
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
