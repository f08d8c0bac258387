/*
 * Collects the content lists of an index result in one BizResult: commodities, merchant
 * organisations, category buttons, banners and floors. The five lists are independent and are only
 * stored and returned. None is created by default, so each getter returns null until its setter
 * runs. The class adds no status of its own and leaves that to BizResult.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.BizResult;
import com.pelmenia.app.model.banner.Banner;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.home.FloorIndex;

import java.util.List;

public class BizResucltofIndex extends BizResult {

    /**
     * Holds Commodity items, a different type from the Product used by the other product results.
     */
    private List<Commodity> productList;
    private List<MerchantOrganization> companyList;
    private List<ButtonInfoList> categoryBtnList;
    private List<Banner> bannerList;
    private List<FloorIndex> floorList;

    public List<MerchantOrganization> getCompanyList() {
        return companyList;
    }

    /**
     * The summary lists only the five fields declared here; nothing from BizResult is printed.
     */
    @Override
    public String toString() {
        return "BizResucltofIndex{" +
                "productList=" + productList +
                ", companyList=" + companyList +
                ", categoryBtnList=" + categoryBtnList +
                ", bannerList=" + bannerList +
                ", floorList=" + floorList +
                '}';
    }

    public List<Commodity> getProductList() {
        return productList;
    }

    public void setProductList(List<Commodity> productList) {
        this.productList = productList;
    }

    public void setCompanyList(List<MerchantOrganization> companyList) {
        this.companyList = companyList;
    }

    public List<ButtonInfoList> getCategoryBtnList() {
        return categoryBtnList;
    }

    public void setCategoryBtnList(List<ButtonInfoList> categoryBtnList) {
        this.categoryBtnList = categoryBtnList;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<FloorIndex> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<FloorIndex> floorList) {
        this.floorList = floorList;
    }
}
