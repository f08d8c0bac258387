package com.pelmenia.app.model.product;

/**
 * A product group.
 */
public class ProductGroup {
}
