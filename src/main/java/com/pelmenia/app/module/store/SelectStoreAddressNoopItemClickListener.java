/*
 * An item-click listener for SelectStoreAddressActivity whose onItemClick does nothing, so taps on
 * rows have no effect while it is installed.
 */
package com.pelmenia.app.module.store;

import android.view.View;
import android.widget.AdapterView;

class SelectStoreAddressNoopItemClickListener implements AdapterView.OnItemClickListener {

	final SelectStoreAddressActivity activity;
	
    SelectStoreAddressNoopItemClickListener(SelectStoreAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }
}
