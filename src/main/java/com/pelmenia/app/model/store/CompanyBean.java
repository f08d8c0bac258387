/*
 * A Serializable company or shop record. The company fields are getter-only and come from
 * deserialization, while business hours, distance and the shop fields also have setters, so code
 * can overwrite them after the bean is built. Serializing the bean also serializes resourceList,
 * which works because Resource implements Serializable too.
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;
import java.util.List;

/**
 * A company (or one of its shops) with its pictures and videos.
 */
public class CompanyBean implements Serializable {

	private String companyId;
	private String companyName;
	private String companyAlias;
	private String grade;
	private String shopCount;
	private String showType;
	private String businessHours;
	private String distance;
	private String shopAddress;
	private String shopName;
	private String shopId;
	/**
	 * The element type must stay Serializable; a non-serializable element would make serializing
	 * the whole bean throw NotSerializableException.
	 */
	private List<CompanyBean.Resource> resourceList;

	public String getCompanyId() {
		return companyId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyAlias() {
		return companyAlias;
	}

	public String getGrade() {
		return grade;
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

	public void setBusinessHours(String businessHours) {
		this.businessHours = businessHours;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public List<CompanyBean.Resource> getResourceList() {
		return resourceList;
	}

	/**
	 * A picture or video of the company.
	 */
	public static class Resource implements Serializable {

		/**
		 * All three Resource fields are getter-only strings; nothing here tells a picture from a
		 * video, so readers must go by their values.
		 */
		private String profileType;
		private String resouceType;
		private String resourceValue;

		public String getProfileType() {
			return profileType;
		}

		public String getResouceType() {
			return resouceType;
		}

		public String getResourceValue() {
			return resourceValue;
		}
	}
}
