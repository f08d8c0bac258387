/*
 * A BizResult whose toString prints the product list first and then the inherited fields, e.g.
 * BizResultOfProductList{productList=[]} BizResult{code=1, error='null'}.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;
import java.util.List;

/**
 * A page of products.
 */
public class BizResultOfProductList extends BizResult {

	private List<Commodity> productList;

	public List<Commodity> getProductList() {
		return productList;
	}

	@Override
	public String toString() {
		return "BizResultOfProductList{" +
				"productList=" + productList +
				"} " + super.toString();
	}
}
