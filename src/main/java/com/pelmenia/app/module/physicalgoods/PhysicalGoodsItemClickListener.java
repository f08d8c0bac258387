/*
 * Opens the physical goods detail screen through IntentNavigator whenever a row is clicked. It
 * always hands over a freshly constructed Product and a null third argument, whichever row was
 * tapped.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.IntentNavigator;

class PhysicalGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final PhysicalGoodsListActivity activity;

    PhysicalGoodsItemClickListener(PhysicalGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.startPhysicalGoodsDetail(activity, new Product(), null);
    }
}
