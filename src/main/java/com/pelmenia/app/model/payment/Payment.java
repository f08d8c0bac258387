/*
 * Mutable request holder: the caller sets the fields, and each getter returns its value as set,
 * with no validation.
 */
package com.pelmenia.app.model.payment;

/**
 * A payment to create a charge for (GuanaiApi.createCharge).
 */
public class Payment {

	private String orderNo;
	/**
	 * amount is a string, so its unit and format are up to the caller; nothing here parses it.
	 */
	private String amount;
	/**
	 * channel is free text with no check against a list of allowed values.
	 */
	private String channel;
	private String subject;
	private String body;
	private String owner;
	private String description;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getDescription() {
		return description;
	}
}
