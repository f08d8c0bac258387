/*
 * Applies a pick from PhysicalCenterListActivity's filter popup. It records the index, label and
 * query ids on the activity, starts a store query, reloads the first page and closes the popup.
 * popupItems has one more row than typeOptions or areaOptions, because labels read popupItems at
 * position while ids read the options at position - 1.
 */
package com.pelmenia.app.module.physicalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.util.PreferenceUtil;

/**
 * Handles a pick in the filter popup. filterType 1 is the type list, and any other value is the
 * area list.
 */
class ListFilterItemClickListener implements AdapterView.OnItemClickListener {

    final PhysicalCenterListActivity activity;
    final int filterType;

    ListFilterItemClickListener(PhysicalCenterListActivity activity, int filterType1) {
        this.activity = activity;
        filterType = filterType1;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (filterType == 1) {
            // Tapping row 3 stores typeIndex 3 and looks up the id of typeOptions.get(2).
            activity.typeIndex = position;
            // Row 0 has no option of its own, which is why typeOptions and areaOptions are read at
            // position - 1.
            if(position == 0){
                activity.productGroupId = "";
            }else {
                // The id is looked up by display name, so the option list and typeIds must come
                // from the same data.
                activity.productGroupId = activity.typeIds.get(activity.typeOptions.get(position - 1));
            }
            activity.typeText.setText(activity.popupItems.get(position));
            activity.selectedType = activity.popupItems.get(position);
            // The type query takes its city id from the stored preference, not from
            // activity.cityId, and always uses level "2".
            activity.queryStores(PreferenceUtil.getString("38","38",activity), "2",activity.chooseType,activity.productGroupId, filterType);
        } else {
            activity.areaIndex = position;
            // Row 0 queries level "2" with the selected city. Any other row queries level "3" with
            // that area's id.
            if (position == 0) {
                activity.level = "2";
                activity.cityId = activity.selectedCityId;
            } else {
                activity.level = "3";
                // Row 2 queries level "3" with the areaIds entry for areaOptions.get(1).
                activity.cityId = activity.areaIds.get(activity.areaOptions.get(position - 1));
            }
            activity.areaText.setText(activity.popupItems.get(position));
            activity.selectedArea = activity.popupItems.get(position);
            // The area query passes an empty product group id, so it doesn't carry the current
            // type pick.
            activity.queryStores(activity.cityId, activity.level,activity.chooseType,"", filterType);
        }
        activity.loadFirstPage();
        activity.popupWindow.dismiss();
    }
}
