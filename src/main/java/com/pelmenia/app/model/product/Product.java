/*
 * Describes one sellable product: its id and code, name and description, two BigDecimal prices,
 * group name, image, tags, a sale amount and two support flags. It only stores values: every
 * getter returns its field as set, and nothing checks how the sales price relates to the SRP.
 * Instances appear in the payload lists of several result types and in HealthCheckupStore.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Product implements Serializable{

	private Long Id;
	//产品编码
	private String Code;
	//产品名称
	private String Name;
	//产品说明
	private String Description;
	//出厂价格
	private BigDecimal SRP;
	//销售价格
	private BigDecimal SalesPrice;
	//产品分组名
	private String ProductGroupName;
	//产品图片
	private String ImgUrl;
	
	/**
	 * The tag list is held by reference and may be null, and toString prints it through the list's
	 * own toString.
	 */
	private List<Tag> Tags;

	/**
	 * SaleAmount is text, not a number, unlike the BigDecimal prices.
	 */
	private String SaleAmount;

	//是否支持实体卡
	private boolean SupportPhysicalCard;
	//是否支持报告邮寄
	private boolean SupportReportDelivery;

	public Long getId() {
		return Id;
	}
	public void setId(Long id) {
		Id = id;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public BigDecimal getSRP() {
		return SRP;
	}
	/**
	 * BigDecimal keeps the scale it was given, so 99.5 and 99.50 stay distinct values here.
	 */
	public void setSRP(BigDecimal srp) {
		SRP = srp;
	}
	public BigDecimal getSalesPrice() {
		return SalesPrice;
	}
	public void setSalesPrice(BigDecimal salesPrice) {
		SalesPrice = salesPrice;
	}
	public String getProductGroupName() {
		return ProductGroupName;
	}
	public void setProductGroupName(String productGroupName) {
		ProductGroupName = productGroupName;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
	public List<Tag> getTags() {
		return Tags;
	}
	public void setTags(List<Tag> tags) {
		Tags = tags;
	}
	public String getSaleAmount() {
		return SaleAmount;
	}
	public void setSaleAmount(String saleAmount) {
		SaleAmount = saleAmount;
	}
	public boolean isSupportPhysicalCard() {
		return SupportPhysicalCard;
	}

	public void setSupportPhysicalCard(boolean supportPhysicalCard) {
		SupportPhysicalCard = supportPhysicalCard;
	}

	public boolean isSupportReportDelivery() {
		return SupportReportDelivery;
	}

	public void setSupportReportDelivery(boolean supportReportDelivery) {
		SupportReportDelivery = supportReportDelivery;
	}

	@Override
	public String toString() {
		// The summary wraps the BigDecimal prices and the booleans in quotes like strings, so an
		// SRP of 99.50 prints as SRP='99.50'.
		return "Product{" +
				"Id=" + Id +
				", Code='" + Code + '\'' +
				", Name='" + Name + '\'' +
				", Description='" + Description + '\'' +
				", SRP='" + SRP + '\'' +
				", SalesPrice='" + SalesPrice + '\'' +
				", ProductGroupName='" + ProductGroupName + '\'' +
				", ImgUrl='" + ImgUrl + '\'' +
				", Tags=" + Tags +
				", SaleAmount='" + SaleAmount + '\'' +
				", SupportPhysicalCard='" + SupportPhysicalCard + '\'' +
				", SupportReportDelivery='" + SupportReportDelivery + '\'' +
				'}';
	}
}
