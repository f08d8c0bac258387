/*
 * Wraps a list of HotService entries in a BizResult subtype. Its setter returns this for chaining,
 * and toString appends the base class's own toString after the list.
 */
package com.pelmenia.app.model.hotservice;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class HotServiceList extends BizResult {
    private List<HotService> hotServiceList;

    public HotServiceList() {
    }

    @Override
    public String toString() {
        return "HotServiceList{" +
                "hotServiceList=" + hotServiceList +
                "} " + super.toString();
    }

    public List<HotService> getHotServiceList() {
        return hotServiceList;
    }

    public HotServiceList setHotServiceList(List<HotService> hotServiceList) {
        this.hotServiceList = hotServiceList;
        return this;
    }
}
