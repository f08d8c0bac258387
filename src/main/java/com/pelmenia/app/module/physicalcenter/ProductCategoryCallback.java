/*
 * Turns a filter option reply into the fragment's popup data. Filter type 1 rebuilds areaIdMap and
 * areaNames from each entry's area name and id. Any other type rebuilds groupIdMap and typeNames
 * from the group name and id. The received list is also stored as productCategories.
 */
package com.pelmenia.app.module.physicalcenter;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.product.ProductFilter;
import com.pelmenia.app.model.product.ProductCategoryList;
import com.pelmenia.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 产品分类筛选数据回调。
 */
class ProductCategoryCallback extends ApiCallback<ProductCategoryList> {

    private final PhysicalCenterFragment fragment;

    private final int filterType;

    /**
     * @param type 1：地区 2：体检类型
     */
    ProductCategoryCallback(PhysicalCenterFragment physicalCenterFragment, int type) {
        this.fragment = physicalCenterFragment;
        this.filterType = type;
    }

    @Override public void onSuccess(int statusCode, ProductCategoryList response) {
        applyCategories(statusCode, response);
    }

    public void applyCategories(int statusCode, ProductCategoryList body) {
        // Nothing changes unless the body exists, its code is 1 and the dropdown has items, so an
        // empty or failed reply keeps the previous options.
        if (body != null && body.getCode() == 1) {
            if (CommonUtils.hasItems(body.getEffectiveDropdown())) {
                fragment.productCategories = (ArrayList<ProductFilter>) body.getEffectiveDropdown();
                if (filterType == 1) {
                    fragment.areaIdMap.clear();
                    for (ProductFilter pc : fragment.productCategories) {
                        fragment.areaIdMap.put(pc.getAreaName(), pc.getAreaId());
                    }
                    fragment.areaNames.clear();
                    // Names come from the map keys, so duplicates collapse: entries (A,"1"),
                    // (B,"2"), (A,"3") give {A:"3", B:"2"} and two names in HashMap order.
                    for (Map.Entry<String, String> entry : fragment.areaIdMap.entrySet()) {
                        String key = entry.getKey();
                        fragment.areaNames.add(key);
                    }
                } else {
                    fragment.groupIdMap.clear();
                    for (ProductFilter pc : fragment.productCategories) {
                        fragment.groupIdMap.put(pc.getGroupName(), pc.getGroupId());
                    }
                    fragment.typeNames.clear();
                    for (Map.Entry<String, String> entry : fragment.groupIdMap.entrySet()) {
                        String key = entry.getKey();
                        fragment.typeNames.add(key);
                    }
                }
            }
        }
    }
}
