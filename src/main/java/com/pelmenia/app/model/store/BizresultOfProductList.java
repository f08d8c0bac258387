/*
 * Extends BizResult with a list of StoreProducts entries, which the plain accessors keep by
 * reference.
 */
package com.pelmenia.app.model.store;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class BizresultOfProductList extends BizResult {

    /**
     * Prints the list through List.toString, which gives productList=null before a list is set.
     */
    @Override
    public String toString() {
        return "BizresultOfProductList{" +
                "productList=" + productList +
                '}';
    }

    private List<StoreProducts> productList;

    public List<StoreProducts> getProductList() {
        return productList;
    }

    public void setProductList(List<StoreProducts> productList) {
        this.productList = productList;
    }
}
