/*
 * Carries a list of Product entries as the payload of a BizMessage reply, with the success flag,
 * code and message inherited from the parent, and marks itself Serializable.
 */
package com.pelmenia.app.model.org;

import com.pelmenia.app.model.BizMessage;
import com.pelmenia.app.model.product.Product;

import java.io.Serializable;
import java.util.List;

/**
 * com.pelmenia.app.model.org
 * Function : 获取门店项目
 */
public class BizResultOfStoreProducts extends BizMessage implements Serializable {
    /**
     * The payload list stays null until setReturnObject is called, and toString then prints null.
     */
    private List<Product> ReturnObject;

    public List<Product> getReturnObject() {
        return ReturnObject;
    }

    public void setReturnObject(List<Product> returnObject) {
        ReturnObject = returnObject;
    }

    @Override
    public String toString() {
        return "BizResultOfHealthCheckupStore [ReturnObject=" + ReturnObject
                + ", isSuccessful=" + IsSuccessful + ", code=" + Code
                + ", message=" + Message + "]";
    }
}
