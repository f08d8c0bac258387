/*
 * Getter-only company record filled by deserialization, with a nested list of
 * OrganizationofProduct entries that is null when not filled. grade, shopCount and distance are
 * strings, so numeric use needs parsing.
 */
package com.pelmenia.app.model.product;

import com.pelmenia.app.model.OrganizationofProduct;
import java.util.List;

/**
 * A company in a company list, with some of its products.
 */
public class MerchantOrganization {

	private String companyId;
	/**
	 * shopId and shopAddress describe one shop while shopCount gives a count; nothing here ties
	 * them together.
	 */
	private String shopId;
	private String grade;
	private String companyName;
	private String companyAlias;
	private String appLogo;
	private String areaName;
	private String shopAddress;
	private String shopCount;
	private String distance;
	private List<OrganizationofProduct> productList;

	public String getCompanyId() {
		return companyId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getGrade() {
		return grade;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyAlias() {
		return companyAlias;
	}

	public String getAppLogo() {
		return appLogo;
	}

	public String getAreaName() {
		return areaName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopCount() {
		return shopCount;
	}

	public String getDistance() {
		return distance;
	}

	public List<OrganizationofProduct> getProductList() {
		return productList;
	}
}
