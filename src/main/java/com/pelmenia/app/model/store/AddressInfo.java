/*
 * Carries one shop's details as a serializable bean: identity, hours, address, parking, Wi-Fi and
 * card flags, transit tips, coordinates, scores, distance, logo and a selection marker.
 * Coordinates, scores, distance and parking fee are all kept as Strings, so any arithmetic or
 * sorting needs parsing first. The boolean flags default to false when not set. Each field has one
 * getter and one setter that store and return the value unchanged, and toString prints every
 * field.
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    /**
     * shopId
     */
    private String shopId;
    /**
     * shopName
     */
    private String shopName;
    /**
     * 营业时间-eg(周一至周五10:00-18:00;周六周日11:00-18:30)
     */
    private String businessHours;
    /**
     * 地址
     */
    private String address;
    /**
     * 停车标识
     */
    private boolean parkingFlag;
    /**
     * 停车明细（免费，收费，其他提示）
     */
    private String parkingDetail;
    /**
     * Wi-Fi 标识
     */
    private boolean wifiFlag;
    /**
     * accept present card
     */
    private boolean cashByCard;
    /**
     * 乘坐公交(1，2，400米）]
     */
    private String busTips;
    /**
     * 地铁(5，509m</，百合站)]
     */
    private String subwayTips;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * suppotProductCount is no 0
     */
    private boolean discountedFlag;
    /**
     * 1 has gift;0 no gift
     */
    private boolean giftFlag;
    /**
     * SHOP 'S LOGO
     */
    private String logo;
    /**
     * rateScore
     */
    private String rateScore;
    /**
     * serviceScore
     */
    private String serviceScore;
    /**
     * environmentScore
     */
    private String environmentScore;
    /**
     * resultScore
     */
    private String resultScore;
    /**
     * distance
     */
    private String distance;
    /**
     * parkingFee
     */
    private String parkingFee;
    /**
     * Returns the parking fee as stored text. Unlike parkingFlag it has no false default and stays
     * null until it is set.
     */
    public String getParkingFee() {
        return parkingFee;
    }

    public void setParkingFee(String parkingFee) {
        this.parkingFee = parkingFee;
    }
    /**
     * Selection state kept alongside the shop data. It is a primitive, so a fresh instance starts
     * unselected.
     */
    private boolean select;
    public boolean isSelect() {
        return select;
    }

    /**
     * Overwrites the selection with no check, and only on this instance, so keeping a single
     * selection across a list is up to callers.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Under JavaBeans naming, isParkingFlag and setParkingFlag map to a property named
     * parkingFlag.
     */
    public boolean isParkingFlag() {
        return parkingFlag;
    }

    public void setParkingFlag(boolean parkingFlag) {
        this.parkingFlag = parkingFlag;
    }

    public String getParkingDetail() {
        return parkingDetail;
    }

    public void setParkingDetail(String parkingDetail) {
        this.parkingDetail = parkingDetail;
    }

    public boolean isWifiFlag() {
        return wifiFlag;
    }

    public void setWifiFlag(boolean wifiFlag) {
        this.wifiFlag = wifiFlag;
    }

    public boolean isCashByCard() {
        return cashByCard;
    }

    public void setCashByCard(boolean cashByCard) {
        this.cashByCard = cashByCard;
    }

    public String getBusTips() {
        return busTips;
    }

    public void setBusTips(String busTips) {
        this.busTips = busTips;
    }

    public String getSubwayTips() {
        return subwayTips;
    }

    public void setSubwayTips(String subwayTips) {
        this.subwayTips = subwayTips;
    }

    /**
     * Longitude comes back as text, so a caller that computes distance must parse it. For example,
     * Double.parseDouble("116.4") gives 116.4, while a null or blank value throws on parsing.
     */
    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Latitude is stored independently of longitude. Nothing keeps the two set together, so one
     * can be null while the other is filled.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Defaults to false, so an instance whose flag was never set reads as not discounted.
     */
    public boolean isDiscountedFlag() {
        return discountedFlag;
    }

    public void setDiscountedFlag(boolean discountedFlag) {
        this.discountedFlag = discountedFlag;
    }

    /**
     * Like the other flags, a gift flag that was never set reads false, and that cannot be told
     * apart from an explicit false.
     */
    public boolean isGiftFlag() {
        return giftFlag;
    }

    public void setGiftFlag(boolean giftFlag) {
        this.giftFlag = giftFlag;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * The four score fields are separate strings, and nothing here derives resultScore from the
     * other three.
     */
    public String getRateScore() {
        return rateScore;
    }

    public void setRateScore(String rateScore) {
        this.rateScore = rateScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getEnvironmentScore() {
        return environmentScore;
    }

    public void setEnvironmentScore(String environmentScore) {
        this.environmentScore = environmentScore;
    }

    public String getResultScore() {
        return resultScore;
    }

    public void setResultScore(String resultScore) {
        this.resultScore = resultScore;
    }

    /**
     * Distance is returned as text exactly as set. Comparing two distances as strings orders "10"
     * before "9", so numeric sorting needs parsing.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * Lists every field, ending with select and then parkingFee. Strings are quoted and booleans
     * are printed bare, so an unset string appears as 'null'.
     */
    @Override
    public String toString() {
        return "AddressInfo{" +
                "shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", businessHours='" + businessHours + '\'' +
                ", address='" + address + '\'' +
                ", parkingFlag=" + parkingFlag +
                ", parkingDetail='" + parkingDetail + '\'' +
                ", wifiFlag=" + wifiFlag +
                ", cashByCard=" + cashByCard +
                ", busTips='" + busTips + '\'' +
                ", subwayTips='" + subwayTips + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", discountedFlag=" + discountedFlag +
                ", giftFlag=" + giftFlag +
                ", logo='" + logo + '\'' +
                ", rateScore='" + rateScore + '\'' +
                ", serviceScore='" + serviceScore + '\'' +
                ", environmentScore='" + environmentScore + '\'' +
                ", resultScore='" + resultScore + '\'' +
                ", distance='" + distance + '\'' +
                ", select=" + select +
                ", parkingFee='" +parkingFee + '\''+
                '}';
    }
}
