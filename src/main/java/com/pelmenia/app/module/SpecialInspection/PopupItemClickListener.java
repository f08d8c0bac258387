/*
 * Applies a pick from the filter popup. Position 0 is the all entry the popup prepends, and any
 * other position maps back to a name in the type or area list. The listener updates the chosen id
 * and label, fetches fresh options for the other filter, reloads products from page 1 and closes
 * the popup.
 */
package com.pelmenia.app.module.SpecialInspection;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.util.PreferenceUtil;

class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final SpecialInspectionActivity activity;
    final int type;

    PopupItemClickListener(SpecialInspectionActivity specialInspectionActivity, int type) {
        this.activity = specialInspectionActivity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (type == 0) {
            // 点击全部时的处理
            if (position == 0) {
                activity.linkId = "";
            } else {
                // The popup has one extra leading row, so position 3 reads typeNames item 2 and
                // looks up its link id; an empty linkId means all types.
                activity.linkId = activity.typeIdMap.get(activity.typeNames.get(position - 1));
            }
            activity.chooseTypeText.setText(activity.popupItems.get(position));
            activity.selectedTypeName = activity.popupItems.get(position);
            activity.loadFilterOptions(PreferenceUtil.getString("38", "38", activity), "2", activity.sortType,
                    activity.linkId, type);
        } else {
            // In area mode, picking all areas resets filterType to 2 with the default category,
            // while a specific area uses filterType 3 with that area's id as categoryId.
            if (position == 0) {
                activity.filterType = "2";
                activity.categoryId = activity.defaultCategoryId;
            } else {
                activity.filterType = "3";
                activity.categoryId = activity.areaIdMap.get(activity.areaNames.get(position - 1));
            }
            activity.chooseAreaText.setText(activity.popupItems.get(position));
            activity.selectedAreaName = activity.popupItems.get(position);
            activity.loadFilterOptions(activity.categoryId, activity.filterType, activity.sortType, "", type);
        }
        // Both modes reload from page 1 with the current linkId, so an area pick keeps any type
        // chosen earlier.
        activity.loadProducts(activity.linkId, 1);
        activity.popupWindow.dismiss();
    }
}
