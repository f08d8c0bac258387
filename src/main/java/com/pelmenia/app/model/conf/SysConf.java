/*
 * Business result carrying the list of configuration entries as ConfList items. Its toString
 * prints only that list, not the inherited result fields.
 */
package com.pelmenia.app.model.conf;

import com.pelmenia.app.model.BizResult;

import java.util.List;

public class SysConf extends BizResult {
    private List<ConfList> confList;

    public List<ConfList> getConfList() {
        return confList;
    }

    public void setConfList(List<ConfList> confList) {
        this.confList = confList;
    }

    @Override
    public String toString() {
        return "SysConf{" +
                "confList=" + confList +
                '}';
    }
}
