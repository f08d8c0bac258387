/*
 * Getter-only record; type is an int with no named values here, while serviceCount and price are
 * strings that need parsing for arithmetic.
 */
package com.pelmenia.app.model.store;

/**
 * An item checked by a product.
 */
public class CheckItem {

	private int type;
	private String name;
	private String description;
	private String serviceCount;
	private String price;

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getServiceCount() {
		return serviceCount;
	}

	public String getPrice() {
		return price;
	}
}
