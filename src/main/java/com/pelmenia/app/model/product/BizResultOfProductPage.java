/*
 * Carries one ProductPage, a page of Product entries with paging data from PageResult, as the
 * payload of a BizMessage reply.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizMessage;

/**
 * com.pelmenia.app.model.product
 * Function : 数据层的返回结果
 */
public class BizResultOfProductPage extends BizMessage {

    private ProductPage ReturnObject;

    public ProductPage getReturnObject() {
        return ReturnObject;
    }

    public void setReturnObject(ProductPage returnObject) {
        ReturnObject = returnObject;
    }

    @Override
    public String toString() {
        // Only the payload is printed, and the inherited status fields are left out.
        return "BizResultOfProductPage{" +
                "returnObject=" + ReturnObject +
                '}';
    }
}
