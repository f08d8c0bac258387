/*
 * Toggles one row's calendar open or closed, and keeps the adapter's per-row checkedStates flag in
 * step with whether that calendar is visible.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;

import com.pelmenia.app.util.ViewUtils;

class ExpandToggleListener implements View.OnClickListener {
    final PhysicalCenterAdapter adapter;
    final int position;
    final ViewHolder holder;

    ExpandToggleListener(PhysicalCenterAdapter physicalCenterAdapter, int position, ViewHolder holder) {
        this.adapter = physicalCenterAdapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Opening clears any earlier selection before the adapter loads that row's schedule into
        // the calendar, so a reopened calendar starts with no date picked. The flag is written
        // only after the view has changed.
        if (!adapter.checkedStates[position]) {
            //展开
            ViewUtils.show(holder.calendarView);
            holder.calendarView.clearSelection();
            adapter.loadSchedule(position, holder.calendarView);
            adapter.checkedStates[position] = true;
        } else {
            ViewUtils.hide(holder.calendarView);
            adapter.checkedStates[position] = false;
        }
    }
}
