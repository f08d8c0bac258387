/*
 * Listener interface for a WheelView's selection; both methods receive an index and the text at
 * that index.
 */
package com.pelmenia.base.view;

/**
 * WheelView selection callback: onSelecting while the wheel is dragged past an item, onSelected
 * when it settles. index is the position in the wheel's data.
 */
public interface DistributionCallback {
    void onSelected(int index, String text);

    void onSelecting(int index, String text);
}
