/*
 * Carries a list of ProductArea entries in a BizResult and marks itself Serializable.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;

import java.io.Serializable;
import java.util.List;

/**
 * com.pelmenia.app.model.product
 * Function : 数据层的返回结果
 */
public class BizResultOfProductArea extends BizResult implements Serializable {

    private List<ProductArea> areaList;

    @Override
    public String toString() {
        // Appends super.toString() after the list, so the inherited state shows too.
        return "BizResultOfProductArea{" +
                "areaList=" + areaList +
                "} " + super.toString();
    }

    public List<ProductArea> getAreaList() {
        return areaList;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BizResultOfProductArea setAreaList(List<ProductArea> areaList) {
        this.areaList = areaList;
        return this;
    }
}
