/*
 * Opens the store detail page for a tapped row of the nearby organizations list, logging the same
 * analytics event as that list's "more" button. The position indexes the fragment's companies
 * list, which backs the list's adapter. From it come the company id, shop id and grade passed to
 * the detail page.
 */
package com.pelmenia.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.module.IntentNavigator;
import com.umeng.analytics.MobclickAgent;

class NearItemClickListener implements AdapterView.OnItemClickListener {
    private final HomeFragment fragment;

    NearItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        MobclickAgent.onEventValue(fragment.fatherActivity,
                "click_home_floor4", null, 1);
        IntentNavigator.startStoreDetail(
                fragment.fatherActivity,
                fragment.companies.get(position).getCompanyId(),
                fragment.companies.get(position).getShopId(),
                fragment.companies.get(position).getGrade());
    }
}
