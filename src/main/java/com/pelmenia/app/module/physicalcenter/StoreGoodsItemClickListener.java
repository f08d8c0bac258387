/*
 * Opens the goods detail screen for a tapped product.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.IntentNavigator;

class StoreGoodsItemClickListener implements AdapterView.OnItemClickListener {
    final StoreGoodsFragment fragment;

    StoreGoodsItemClickListener(StoreGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The product is taken from the adapter at the tapped position and passed along with the
        // fragment's store, so the detail screen gets both.
        IntentNavigator.startPhysicalGoodsDetail(fragment.getActivity(), (Product)fragment.adapter.getItem(position), fragment.store);

    }
}
