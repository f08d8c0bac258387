/*
 * Extends BizResult with a list of AddressInfo shops, which the accessors store and return as the
 * same reference.
 */
package com.pelmenia.app.model.store;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class ShopListAddressInfo extends BizResult {
    private List<AddressInfo> shopList;

    public List<AddressInfo> getShopList() {
        return shopList;
    }

    public void setShopList(List<AddressInfo> shopList) {
        this.shopList = shopList;
    }

    /**
     * Prints each shop through AddressInfo.toString, so the output grows with the size of the
     * list.
     */
    @Override
    public String toString() {
        return "ShopListAddressInfo{" +
                "shopList=" + shopList +
                '}';
    }
}
