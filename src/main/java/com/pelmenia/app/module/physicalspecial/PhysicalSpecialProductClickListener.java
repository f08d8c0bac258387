/*
 * Opens PhysicalCardAreaActivity for the tapped product. It passes, as the "products" extra, the
 * Product at the same index in the activity's products list. The cast requires Product to be
 * Serializable, and the index is taken to match cardAdapter's row order.
 */
package com.pelmenia.app.module.physicalspecial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.physicalcard.PhysicalCardAreaActivity;

import java.io.Serializable;

class PhysicalSpecialProductClickListener implements AdapterView.OnItemClickListener {
    final PhysicalSpecialActivity activity;

    PhysicalSpecialProductClickListener(PhysicalSpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity.context, PhysicalCardAreaActivity.class);
        intent.putExtra("products", (Serializable) activity.products.get(position));
        activity.startActivity(intent);
    }
}
