/*
 * Applies a choice from the filter popup to the store list. The type popup (1) sets
 * productGroupId, and the area popup (any other value) sets cityId and level. The other filter's
 * options are then reloaded, page 1 of stores is requested, and the popup closes.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.util.PreferenceUtil;

/**
 * 条件筛选。
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private final PhysicalCenterFragment fragment;

    private final int filterType;

    /**
     * @param type 1：体检类型，2：体检地区
     */
    FilterItemClickListener(PhysicalCenterFragment physicalCenterFragment, int type) {
        this.fragment = physicalCenterFragment;
        this.filterType = type;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterType == 1) {
            fragment.typeIndex = position;
            // popupItems has "全部" at index 0, so 0 clears the type and position p maps to
            // typeNames.get(p - 1); for popupItems ["全部","A","B"], position 2 looks up "B" in
            // groupIdMap.
            if (position == 0) {
                fragment.productGroupId = "";
            } else {
                fragment.productGroupId = fragment.groupIdMap.get(fragment.typeNames.get(position - 1));
            }
            fragment.typeText.setText(fragment.popupItems.get(position));
            fragment.selectedTypeName = fragment.popupItems.get(position);
            // Filter type 1 makes the callback rebuild the area options, limited to the chosen
            // group, for the city read from preference key "38".
            fragment.loadProductCategories(PreferenceUtil.getString("38", "38", fragment.getActivity()),
                    "2", fragment.orderType, fragment.productGroupId, filterType);
        } else {
            fragment.areaIndex = position;
            // "全部" restores the city found at start-up with level "2"; a specific area uses level
            // "3" and that area's id, and the type options are then reloaded for that city.
            if (position == 0) {
                fragment.level = "2";
                fragment.cityId = fragment.defaultCityId;
            } else {
                fragment.level = "3";
                fragment.cityId = fragment.areaIdMap.get(fragment.areaNames.get(position - 1));
            }
            fragment.areaText.setText(fragment.popupItems.get(position));
            fragment.selectedAreaName = fragment.popupItems.get(position);
            fragment.loadProductCategories(fragment.cityId, fragment.level, fragment.orderType, "",
                    filterType);
        }
        fragment.refreshStores();
        fragment.filterPopup.dismiss();
    }
}
