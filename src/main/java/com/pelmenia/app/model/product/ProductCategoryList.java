package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 * com.pelmenia.app.model.product
 * Function : 品项分类列表项
 */

public class ProductCategoryList extends BizResult {
	
	/**
	 * Uses the same field name and item type as BizResultOfProductFilter, and
	 * its setter returns void.
	 */
	private List<ProductFilter> effectiveDropdown;

	public List<ProductFilter> getEffectiveDropdown() {
		return effectiveDropdown;
	}

	public void setEffectiveDropdown(List<ProductFilter> effectiveDropdown) {
		this.effectiveDropdown = effectiveDropdown;
	}
}
