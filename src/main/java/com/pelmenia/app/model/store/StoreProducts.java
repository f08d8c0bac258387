/*
 * Describes one product offered by a shop: id, logo, name, description, two prices, support
 * details, sales count and card price. The retail and discounted prices use BigDecimal, while the
 * sales count and card price are kept as Strings, so mixing them in arithmetic means parsing the
 * text first. Each field has a plain getter and setter with no checks, and toString prints all
 * nine fields.
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;
import java.math.BigDecimal;

/****
 * 门店产品
 */
public class StoreProducts implements Serializable {
    /**
     * 产品ID
     */
    private String productId;
    /**
     * 产品的LOGO
     */
    private String productLogo;
    /**
     * 产品名称
     */
    private String productName;
    /**
     * 描述
     */
    private String description;
    /**
     * 原价格
     */
    private BigDecimal retailedPrice;
    /**
     * 销售价格
     */
    private BigDecimal discountedPrice;
    /**
     * 门店简介支持信息(以半角分号分隔；eg:2张+接待)
     */
    private String supportShopInfo;
    /**
     * 销售量
     */
    private String salesCount;
    /**
     * 现金卡价格
     */
    private String cardPrice;


    /**
     * Sales count comes back as text, so a value such as "25" must be parsed before it can be
     * summed or compared numerically.
     */
    public String getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(String salesCount) {
        this.salesCount = salesCount;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductLogo() {
        return productLogo;
    }

    public void setProductLogo(String productLogo) {
        this.productLogo = productLogo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getRetailedPrice() {
        return retailedPrice;
    }

    /**
     * Stores the reference as given. BigDecimal is immutable, so sharing it with the caller cannot
     * change the price later.
     */
    public void setRetailedPrice(BigDecimal retailedPrice) {
        this.retailedPrice = retailedPrice;
    }

    /**
     * Nothing here requires the discounted price to be at or below the retail price, or requires
     * either price to be non-null.
     */
    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Returns the semicolon-separated text unchanged, so splitting "a;b" on ';' yields two
     * entries.
     */
    public String getSupportShopInfo() {
        return supportShopInfo;
    }

    public void setSupportShopInfo(String supportShopInfo) {
        this.supportShopInfo = supportShopInfo;
    }

    public String getCardPrice() {
        return cardPrice;
    }

    public void setCardPrice(String cardPrice) {
        this.cardPrice = cardPrice;
    }

    /**
     * Prints the prices through BigDecimal.toString, which can use exponent form. For example, new
     * BigDecimal("1E+2") prints 1E+2 rather than 100.
     */
    @Override
    public String toString() {
        return "StoreProducts{" +
                "productId='" + productId + '\'' +
                ", productLogo='" + productLogo + '\'' +
                ", productName='" + productName + '\'' +
                ", description='" + description + '\'' +
                ", retailedPrice=" + retailedPrice +
                ", discountedPrice=" + discountedPrice +
                ", supportShopInfo='" + supportShopInfo + '\'' +
                ", salesCount='" + salesCount + '\'' +
                ", cardPrice='" + cardPrice + '\'' +
                '}';
    }
}
