/*
 * Wraps a list of HealthDoc records in a BizResult subtype. The accessor pair getArchiveListList
 * and setArchiveListList reads and writes archiveList directly, so the caller and this holder
 * share one list.
 */
package com.pelmenia.app.model.healthdoc;

import com.pelmenia.app.model.BizResult;

import java.util.List;

@SuppressWarnings("serial")
public class BizResultOfHealthDoc extends BizResult {
    private List<HealthDoc> archiveList;

    public List<HealthDoc> getArchiveListList() {
        return archiveList;
    }

    public void setArchiveListList(List<HealthDoc> archiveListList) {
        this.archiveList = archiveListList;
    }

    @Override
    public String toString() {
        return "BizResultOfHealthDoc{" +
                "archiveList=" + archiveList +
                '}';
    }
}
