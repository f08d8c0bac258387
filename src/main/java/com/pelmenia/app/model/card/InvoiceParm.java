/*
 * Serializable set of invoice request fields: address, user id, title type, title and content, all
 * strings. Setters store values exactly as given with no checks, so null or empty values are kept
 * and sent along.
 */
package com.pelmenia.app.model.card;

import java.io.Serializable;

public class InvoiceParm implements Serializable {

	/** 地址 */
	private String Address;

	/** 用户id */
	private String User_Id;

	/** 抬头类型 */
	private String TitleType;

	/** 抬头 */
	private String Title;

	/** 内容 */
	private String Content;


	public String getAddress() {
		return Address;
	}


	public void setAddress(String address) {
		Address = address;
	}


	/**
	 * The user id is a String here while Address holds an int, so any conversion between the two
	 * is left to the caller.
	 */
	public String getUser_Id() {
		return User_Id;
	}


	public void setUser_Id(String user_Id) {
		User_Id = user_Id;
	}


	public String getTitleType() {
		return TitleType;
	}


	public void setTitleType(String titleType) {
		TitleType = titleType;
	}


	public String getTitle() {
		return Title;
	}


	public void setTitle(String title) {
		Title = title;
	}


	public String getContent() {
		return Content;
	}


	public void setContent(String content) {
		Content = content;
	}


	@Override
	public String toString() {
		return "InvoiceParm{" +
			"Address='" + Address + '\'' +
			", User_Id='" + User_Id + '\'' +
			", TitleType='" + TitleType + '\'' +
			", Title='" + Title + '\'' +
			", Content='" + Content + '\'' +
			'}';
	}
}
