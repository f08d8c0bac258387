/*
 * Wraps a list of ButtonInfoList entries in a BizResult subtype.
 */
package com.pelmenia.app.model.home;

import com.pelmenia.app.model.BizResult;

import java.util.List;

@SuppressWarnings("serial")
public class BizResultofButtonInfo extends BizResult{

    private List<ButtonInfoList> categoryBtnList;

    @Override
    public String toString() {
        return "BizResultofButtonInfo{" +
                "categoryBtnList=" + categoryBtnList +
                '}';
    }

    public List<ButtonInfoList> getCategoryBtnList() {
        return categoryBtnList;
    }

    /**
     * Stores the given list by reference, so later changes by the caller show through
     * getCategoryBtnList; null is kept as null.
     */
    public void setCategoryBtnList(List<ButtonInfoList> categoryBtnList) {
        this.categoryBtnList = categoryBtnList;
    }

}
