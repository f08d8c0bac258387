/*
 * A store's view of one product, getter-only except the shop fields, which also have setters.
 * Prices mix types: retailedPrice and discountedPrice are BigDecimal while cardPrice is a String.
 * The three lists hold notes, checked items and ImpotentNote entries, and each one is null until
 * filled.
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A product as a store sells it.
 */
public class StoreProduct implements Serializable {

	private String productId;
	private String productName;
	private String productLogo;
	private String description;
	private String companyId;
	private String companyName;
	private String shopCount;
	private String showType;
	private String businessHours;
	private String distance;
	/**
	 * As BigDecimal these two prices compare correctly only with compareTo; equals also checks
	 * scale, so 2.0 and 2.00 are unequal.
	 */
	private BigDecimal retailedPrice;
	private BigDecimal discountedPrice;
	private String cardPrice;
	/**
	 * shopId, shopName and shopAddress are the only fields with setters, so they alone can be
	 * replaced after deserialization.
	 */
	private String shopId;
	private String shopName;
	private String shopAddress;
	private List<Note> noteList;
	private List<CheckItem> itemList;
	private List<ImpotentNote> imageTextList;

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductLogo() {
		return productLogo;
	}

	public String getDescription() {
		return description;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getShopCount() {
		return shopCount;
	}

	public String getShowType() {
		return showType;
	}

	public String getBusinessHours() {
		return businessHours;
	}

	public String getDistance() {
		return distance;
	}

	public BigDecimal getRetailedPrice() {
		return retailedPrice;
	}

	public BigDecimal getDiscountedPrice() {
		return discountedPrice;
	}

	public String getCardPrice() {
		return cardPrice;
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

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public List<Note> getNoteList() {
		return noteList;
	}

	public List<CheckItem> getItemList() {
		return itemList;
	}

	public List<ImpotentNote> getImageTextList() {
		return imageTextList;
	}
}
