/*
 * Extends BizResult with a single StoreProduct, held by reference and marked Serializable.
 */
package com.pelmenia.app.model.store;

import com.pelmenia.app.model.BizResult;

import java.io.Serializable;

public class BizResultStoreProduct extends BizResult implements Serializable {
    private StoreProduct product;

    public StoreProduct getProduct() {
        return product;
    }

    public void setProduct(StoreProduct product) {
        this.product = product;
    }

    /**
     * Prints only the product and relies on StoreProduct's own toString for its content.
     */
    @Override
    public String toString() {
        return "BizResultStoreProduct{" +
                "product=" + product +
                '}';
    }
}
