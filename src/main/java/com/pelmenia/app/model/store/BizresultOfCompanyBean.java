/*
 * Extends BizResult with one CompanyBean, stored in a field named companyDetail.
 */
package com.pelmenia.app.model.store;

import com.pelmenia.app.model.BizResult;

public class BizresultOfCompanyBean extends BizResult{
    private CompanyBean companyDetail;

    /**
     * The accessor names use companyBean while the field is companyDetail, so bean-based tools see
     * a property called companyBean.
     */
    public CompanyBean getCompanyBean() {
        return companyDetail;
    }

    public void setCompanyBean(CompanyBean companyDetail) {
        this.companyDetail = companyDetail;
    }

    @Override
    public String toString() {
        return "BizresultOfCompanyBean{" +
                "companyBean=" + companyDetail +
                '}';
    }
}
