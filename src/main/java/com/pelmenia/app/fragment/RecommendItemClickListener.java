/*
 * Opens the product detail page for a tapped row of the recommended products list, logging the
 * same analytics event as that list's "more" button. The position indexes the fragment's products
 * list, which backs the list's adapter. From it come the product id, name and shop id passed to
 * the detail page.
 */
package com.pelmenia.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;
import com.umeng.analytics.MobclickAgent;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    RecommendItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        MobclickAgent.onEventValue(fragment.fatherActivity,
                "click_home_floor3", null, 1);
        IntentNavigator
                .startProductDetail(
                        fragment.fatherActivity,
                        fragment.products.get(position).getProductId(),
                        fragment.products.get(position).getProductName(),
                        fragment.products.get(position).getShopId());
    }
}
