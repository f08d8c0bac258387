/*
 * Receives the effective filter dropdown and rebuilds either the area lookup or the type lookup,
 * depending on the mode it was created with. In both modes it fills a name-to-id map first, then
 * rebuilds the name list from that map's keys. As a result the names are unique but follow HashMap
 * iteration order rather than response order.
 */
package com.pelmenia.app.module.SpecialInspection;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.ProductFilter;
import com.pelmenia.app.model.product.ProductCategoryList;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

class ProductCategoryCallback extends ApiCallback<ProductCategoryList> {
    final SpecialInspectionActivity activity;
    /**
     * The mode passed in by loadFilterOptions: 0 rebuilds the areas, and any other value rebuilds
     * the types.
     */
    final int type;

    ProductCategoryCallback(SpecialInspectionActivity specialInspectionActivity, int type) {
        this.activity = specialInspectionActivity;
        this.type = type;
    }

    @Override
    public void onSuccess(int statusCode, ProductCategoryList response) {
        handleCategories(statusCode, response);
    }

    public void handleCategories(int statusCode, ProductCategoryList productCategoryList) {
        // Only a non-null response with code 1 and a non-empty dropdown changes anything;
        // otherwise both lookups keep their earlier contents.
        if (productCategoryList != null
                && productCategoryList.getCode() == 1
                && CommonUtils.hasItems(productCategoryList
                        .getEffectiveDropdown())) {
            // The cast throws unless the returned list is an ArrayList at runtime; the list is
            // then kept on the activity as categories.
            activity.categories = (ArrayList<ProductFilter>) productCategoryList.getEffectiveDropdown();
            // 判断是区域还是类表类型
            if (type == 0) {
                activity.areaIdMap.clear();
                for (ProductFilter productCategory : activity.categories) {
                    activity.areaIdMap.put(productCategory.getAreaName(), productCategory.getAreaId());
                }
                activity.areaNames.clear();
                // Names are read from the map keys, so an area name that appears twice in the
                // response is listed once.
                Iterator iter = activity.areaIdMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    activity.areaNames.add(key);
                }
            } else {
                // Types are keyed by group name and map to group id; a duplicate group name keeps
                // the id of its last occurrence.
                activity.typeIdMap.clear();
                for (ProductFilter productCategory : activity.categories) {
                    activity.typeIdMap.put(productCategory.getGroupName(), productCategory.getGroupId());
                }
                activity.typeNames.clear();
                Iterator iter = activity.typeIdMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    activity.typeNames.add(key);
                }
            }
        }
    }

}
