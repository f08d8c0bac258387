/*
 * Getter-only record filled by deserialization; every field, prices and distance included, is a
 * String, so sorting or sums need parsing first.
 */
package com.pelmenia.app.model.product;

/**
 * A product in a product list.
 */
public class Commodity {

	private String productId;
	private String productName;
	private String productLogo;
	private String companyName;
	private String shopId;
	private String areaName;
	private String shopAddress;
	private String distance;
	/**
	 * retailedPrice, discountedPrice and cardPrice sit side by side; nothing here picks one of
	 * them or checks how they compare.
	 */
	private String retailedPrice;
	private String discountedPrice;
	private String cardPrice;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductLogo() {
		return productLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getShopId() {
		return shopId;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getDistance() {
		return distance;
	}

	public String getRetailedPrice() {
		return retailedPrice;
	}

	public String getDiscountedPrice() {
		return discountedPrice;
	}

	public String getCardPrice() {
		return cardPrice;
	}
}
