/*
 * Holds display data for one product in a promotion: its id, logo, name and three prices. Every
 * field is a String, prices included, so this class does no arithmetic or formatting on them. Each
 * setter returns this, so a product can be built in one chained expression.
 */
package com.pelmenia.app.model.product;

/**
 * 类ActiveProduct.java的实现描述：活动商品
 */
public class ActiveProduct {
	private String productId;
	private String productLogo;
	private String productName;
	/**
	 * Prices are text, so comparing or summing them needs parsing by the caller, and an
	 * unparseable or null value is stored as is.
	 */
	private String retailedPrice;
	private String discountedPrice;
	private String cardPrice;

	/**
	 * The summary quotes every field and prints null for any field never set.
	 */
	@Override
	public String toString() {
		return "ActiveProduct{" +
				"productId='" + productId + '\'' +
				", productLogo='" + productLogo + '\'' +
				", productName='" + productName + '\'' +
				", retailedPrice='" + retailedPrice + '\'' +
				", discountedPrice='" + discountedPrice + '\'' +
				", cardPrice='" + cardPrice + '\'' +
				'}';
	}

	public String getProductLogo() {
		return productLogo;
	}

	public ActiveProduct setProductLogo(String productLogo) {
		this.productLogo = productLogo;
		return this;
	}

	public String getProductName() {
		return productName;
	}

	public ActiveProduct setProductName(String productName) {
		this.productName = productName;
		return this;
	}

	public String getRetailedPrice() {
		return retailedPrice;
	}

	public ActiveProduct setRetailedPrice(String retailedPrice) {
		this.retailedPrice = retailedPrice;
		return this;
	}

	public String getDiscountedPrice() {
		return discountedPrice;
	}

	public ActiveProduct setDiscountedPrice(String discountedPrice) {
		this.discountedPrice = discountedPrice;
		return this;
	}

	public String getCardPrice() {
		return cardPrice;
	}

	public ActiveProduct setCardPrice(String cardPrice) {
		this.cardPrice = cardPrice;
		return this;
	}

	public String getProductId() {
		return productId;
	}

	public ActiveProduct setProductId(String productId) {
		this.productId = productId;
		return this;
	}
}
