/*
 * Serializable electronic card: a boxed numeric id, card number, status text, start and expiry
 * strings, and the Product it is for. Status is a plain String, not EnumElecCardStatus, so
 * checking it against a constant means matching the enum name, for example "Active".
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.product.Product;

import java.io.Serializable;

/** 电子卡信息 */
public class ElectronicCard implements Serializable {

	/** 卡Id */
	private Long Id;

	/** 卡号 */
	private String CardNumber;

	/** <pre>
	 * 卡状态：  {@link EnumElecCardStatus}
	 * 		未激活：Unused
	 * 		活动中：Active
	 * 		已使用：Used
	 * 		已预订：Reserved
	 * 		退卡：RetiredCard
	 * 		已作废：Obsolete
	 * 		禁用：Forbidden
	 * </pre>
	 */
	private String Status;

	/** 开始时间 */
	private String StartDate;

	/** 结束时间 */
	private String ExpiredDate;

	/** 产品 */
	private Product Product;


	/**
	 * The id is a Long, so an unset id is null and unboxing it into a long throws.
	 */
	public Long getId() {
		return Id;
	}


	public void setId(Long id) {
		Id = id;
	}


	public String getCardNumber() {
		return CardNumber;
	}


	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}


	public String getStatus() {
		return Status;
	}


	public void setStatus(String status) {
		Status = status;
	}


	public String getStartDate() {
		return StartDate;
	}


	public void setStartDate(String startDate) {
		StartDate = startDate;
	}


	/**
	 * Start and expiry stay strings, so deciding whether a card has expired needs parsing by the
	 * caller.
	 */
	public String getExpiredDate() {
		return ExpiredDate;
	}


	public void setExpiredDate(String expiredDate) {
		ExpiredDate = expiredDate;
	}


	public Product getProduct() {
		return Product;
	}


	public void setProduct(Product product) {
		Product = product;
	}


	@Override public String toString() {
		return "ElectronicCard{" +
			"Id=" + Id +
			", CardNumber='" + CardNumber + '\'' +
			", Status='" + Status + '\'' +
			", StartDate='" + StartDate + '\'' +
			", ExpiredDate='" + ExpiredDate + '\'' +
			", Product=" + Product +
			'}';
	}
}
