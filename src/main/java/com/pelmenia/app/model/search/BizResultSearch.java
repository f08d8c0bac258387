/*
 * Extends BizResult with a list of ResultListSearch entries, which the accessors store and return
 * as the same list reference.
 */
package com.pelmenia.app.model.search;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class BizResultSearch extends BizResult {
    private List<ResultListSearch> resultList;

    public List<ResultListSearch> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListSearch> resultList) {
        this.resultList = resultList;
    }

    /**
     * Reports only the list and leaves out the fields inherited from BizResult.
     */
    @Override
    public String toString() {
        return "BizResultSearch{" +
                "resultList=" + resultList +
                '}';
    }
}
