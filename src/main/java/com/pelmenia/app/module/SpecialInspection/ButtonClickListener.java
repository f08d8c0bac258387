/*
 * Opens SpecialInspectionActivity for one button shown by ButtonInfoAdapter, passing that button's
 * ButtonInfoList entry as an extra.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.util.CommonUtils;

import java.io.Serializable;

/**
 * Responds to the click of a button.
 */

class ButtonClickListener implements View.OnClickListener {

    final ButtonInfoAdapter adapter;
    final int position;

    ButtonClickListener(ButtonInfoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, SpecialInspectionActivity.class);
        // The extra key is the class's simple name, "ButtonInfoList". The cast throws
        // ClassCastException if the entry isn't Serializable. position is the one captured when
        // the row was bound.
        intent.putExtra(ButtonInfoList.class.getSimpleName(), (Serializable) adapter.buttons.get(position));

        CommonUtils.startIntent(adapter.activity, intent, null);
    }
}
