/*
 * Turns a category dropdown response into one of the list activity's two filters, chosen by the
 * filterType given at construction. The dropdown is stored in activity.categories, then either the
 * area map and options or the type map and options are rebuilt from it, leaving the other filter
 * as it was.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.ProductFilter;
import com.pelmenia.app.model.product.ProductCategoryList;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class CategoryDropdownHandler extends ApiCallback<ProductCategoryList> {
    final PhysicalCenterListActivity activity;
    final int filterType;

    CategoryDropdownHandler(PhysicalCenterListActivity activity, int filterType) {
        this.activity = activity;
        this.filterType = filterType;
    }

    @Override
    public void onSuccess(int statusCode, ProductCategoryList response) {
        handleCategories(statusCode, response);
    }

    public void handleCategories(int statusCode, ProductCategoryList result) {
        // The response is used only when it exists, its code is 1 and its effective dropdown has
        // items; any other response leaves all activity state unchanged.
        if (result != null && result.getCode()==1 && CommonUtils.hasItems(result.getEffectiveDropdown())) {
            activity.categories = (ArrayList) result.getEffectiveDropdown();
            // filterType 1 rebuilds the area filter from each entry's area name and id; any other
            // value rebuilds the type filter from group name and id.
            if (filterType == 1) {
                activity.areaIds.clear();
                for (ProductFilter category : activity.categories) {
                    activity.areaIds.put(category.getAreaName(), category.getAreaId());
                }
                activity.areaOptions.clear();
                // Options are rebuilt from the map keys. A repeated name therefore shows once and
                // keeps the last id. Option order follows the map's iteration order, which
                // ListFilterItemClickListener relies on through position - 1.
                Iterator iterator = activity.areaIds.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    activity.areaOptions.add(key);

                }
            } else {
                // Same rebuild as the area branch: the map is cleared before refilling, so ids
                // from an earlier response don't linger, and options come from its keys.
                activity.typeIds.clear();
                for (ProductFilter category : activity.categories) {
                    activity.typeIds.put(category.getGroupName(), category.getGroupId());
                }
                activity.typeOptions.clear();
                Iterator iterator = activity.typeIds.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    activity.typeOptions.add(key);
                }
            }
        }
    }
}
