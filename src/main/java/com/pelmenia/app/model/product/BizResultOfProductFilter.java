/*
 * Carries a list of ProductFilter entries as a BizResult under the name effectiveDropdown;
 * ProductCategoryList holds a list of the same type under the same name.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.io.Serializable;
import java.util.List;

/**
 * com.pelmenia.app.model.product
 * Function : 数据层的返回结果
 */
public class BizResultOfProductFilter extends BizResult implements Serializable {

    private List<ProductFilter> effectiveDropdown;

    @Override
    public String toString() {
        // Appends super.toString() after the list, so the inherited state is printed too.
        return "BizResultOfProductFilter{" +
                "effectiveDropdown=" + effectiveDropdown +
                "} " + super.toString();
    }

    public List<ProductFilter> getEffectiveDropdown() {
        return effectiveDropdown;
    }

    public BizResultOfProductFilter setEffectiveDropdown(List<ProductFilter> effectiveDropdown) {
        this.effectiveDropdown = effectiveDropdown;
        return this;
    }
}
