/*
 * Holds one page of Product entries, extends PageResult for its paging data and is marked
 * Serializable; BizResultOfProductPage carries it.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.PageResult;

import java.io.Serializable;
import java.util.List;

public class ProductPage extends PageResult implements Serializable {

    private List<Product> Products;

    public List<Product> getProducts() {
        return Products;
    }

    public void setProducts(List<Product> products) {
        Products = products;
    }

    @Override
    public String toString() {
        // Only the product list is printed, and PageResult state is left out.
        return "ProductPage{" +
                "products=" + Products +
                '}';
    }
}
