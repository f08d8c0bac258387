/*
 * Opens the goods detail for the tapped product on the second store detail screen, passing the
 * product at that position in productAdapter together with the activity's store.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.module.IntentNavigator;

/**
 * 商品点击事件 。
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
    private final PhysicalCenterDetailActivity2 activity;

    ProductItemClickListener(PhysicalCenterDetailActivity2 physicalCenterDetailActivity2) {
        this.activity = physicalCenterDetailActivity2;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IntentNavigator.startPhysicalGoodsDetail(activity,
                (Product) activity.productAdapter.getItem(position), activity.store);
    }
}
