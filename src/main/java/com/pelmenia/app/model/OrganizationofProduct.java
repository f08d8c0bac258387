/*
 * Mutable holder for one product's id, name and three prices. It is filled through setters after
 * the no-argument constructor, and toString prints every field.
 */
package com.pelmenia.app.model;

public class OrganizationofProduct {

	private String productId;

	private String productName;

	/**
	 * All three prices are kept as strings, so any sum or comparison needs parsing first, and no
	 * check ensures they hold numbers.
	 */
	private String retailedPrice;

	private String discountedPrice;

	private String cardPrice;


	public OrganizationofProduct() {
		super();
	}


	/**
	 * Each field is wrapped in single quotes, so a null price prints as retailedPrice='null'
	 * rather than being left out.
	 */
	@Override
	public String toString() {
		return "OrganizationofProduct{" +
			"productId='" + productId + '\'' +
			", productName='" + productName + '\'' +
			", retailedPrice='" + retailedPrice + '\'' +
			", discountedPrice='" + discountedPrice + '\'' +
			", cardPrice='" + cardPrice + '\'' +
			'}';
	}


	public String getProductId() {
		return productId;
	}


	public void setProductId(String productId) {
		this.productId = productId;
	}


	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	public String getRetailedPrice() {
		return retailedPrice;
	}


	public void setRetailedPrice(String retailedPrice) {
		this.retailedPrice = retailedPrice;
	}


	public String getDiscountedPrice() {
		return discountedPrice;
	}


	public void setDiscountedPrice(String discountedPrice) {
		this.discountedPrice = discountedPrice;
	}


	public String getCardPrice() {
		return cardPrice;
	}


	public void setCardPrice(String cardPrice) {
		this.cardPrice = cardPrice;
	}
}
