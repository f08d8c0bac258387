/*
 * Maps the two product kinds, virtual and physical, to the string codes "0" and "1".
 */
package com.pelmenia.app.model.product;

public enum EnumProductType {
	VirtualProduct("0")
	,PhysicalProduct("1")
	;
	
	private EnumProductType(String productType){
		this.productType = productType;
	}
	
	private String productType;

	public String getProductType() {
		return productType;
	}
	
}
