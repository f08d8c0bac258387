/*
 * Header right-click handler for the city chooser. It ends the activity with result -1, which is
 * RESULT_OK on Android, and an empty intent that carries no city.
 */
package com.pelmenia.app.ui;

import android.content.Intent;

import com.pelmenia.base.OnRightClickListener;

class CityChooseCallback implements OnRightClickListener {
    final CitychooseAvtivity activity;

    CityChooseCallback(CitychooseAvtivity activity) {
        this.activity = activity;
    }

    public void onClick() {
        Intent intent = new Intent();
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }

}
