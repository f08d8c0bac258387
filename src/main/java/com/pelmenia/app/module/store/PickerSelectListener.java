/*
 * Keeps ProductDetailActivity's selectedTime in step with the wheel picker by copying the time
 * slot at the selected index. That index must lie within timeSlots.
 */
package com.pelmenia.app.module.store;

import com.pelmenia.base.view.LoopView;

class PickerSelectListener implements LoopView.OnItemSelectedListener {

    final ProductDetailActivity activity;

    PickerSelectListener(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index) {
        activity.selectedTime = activity.timeSlots.get(index);
    }

}
