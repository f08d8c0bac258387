package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 * com.pelmenia.app.model.product
 * Function : 品项分类列表项
 */

public class ProductCategoryList extends BizResult {
	
	/**
	 * Uses the same field name as BizResultOfProductFilter but holds ProductCategory items, and
	 * its setter returns void.
	 */
	private List<ProductCategory> effectiveDropdown;

	public List<ProductCategory> getEffectiveDropdown() {
		return effectiveDropdown;
	}

	public void setEffectiveDropdown(List<ProductCategory> effectiveDropdown) {
		this.effectiveDropdown = effectiveDropdown;
	}
}
