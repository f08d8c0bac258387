/*
 * Serializable record of one user's address: contact, two phone numbers, street text, postcode, a
 * default flag, and province, city and district, each as an id plus a name. Every setter returns
 * this, so an Address can be built in one chained expression.
 */
package com.pelmenia.app.model.address;

import java.io.Serializable;

public class Address implements Serializable {

	/**
	 * Both ids are primitive ints, so an unset id reads as 0 rather than null.
	 */
	private int Id, User_Id;

	private String Contact;

	private String CellPhone;

	private String Telephone;

	private String Addr;

	private String PostCode;

	/**
	 * The accessors for this flag are isDefault and setDefault, not names built from IsDefault, so
	 * a lookup by bean property name sees a property called default.
	 */
	private boolean IsDefault;

	/**
	 * Each area level keeps a numeric id and a display name side by side. Setting one never
	 * updates the other, so callers must set both to keep them matching.
	 */
	private int Area_ProvinceId;

	private String Area_ProvinceName;

	private int Area_CityId;

	private String Area_CityName;

	private int Area_DistrictId;

	private String Area_DistrictName;


	public int getId() {
		return Id;
	}


	/**
	 * Returning this allows chaining, for example new Address().setId(3).setUser_Id(7) leaves Id 3
	 * and User_Id 7 on the same object.
	 */
	public Address setId(int id) {
		Id = id;
		return this;
	}


	public int getUser_Id() {
		return User_Id;
	}


	public Address setUser_Id(int user_Id) {
		User_Id = user_Id;
		return this;
	}


	public String getContact() {
		return Contact;
	}


	public Address setContact(String contact) {
		Contact = contact;
		return this;
	}


	public String getCellPhone() {
		return CellPhone;
	}


	public Address setCellPhone(String cellPhone) {
		CellPhone = cellPhone;
		return this;
	}


	public String getTelephone() {
		return Telephone;
	}


	public Address setTelephone(String telephone) {
		Telephone = telephone;
		return this;
	}


	public String getAddr() {
		return Addr;
	}


	public Address setAddr(String addr) {
		Addr = addr;
		return this;
	}


	public String getPostCode() {
		return PostCode;
	}


	public Address setPostCode(String postCode) {
		PostCode = postCode;
		return this;
	}


	public boolean isDefault() {
		return IsDefault;
	}


	public Address setDefault(boolean isDefault) {
		IsDefault = isDefault;
		return this;
	}


	public int getArea_ProvinceId() {
		return Area_ProvinceId;
	}


	public Address setArea_ProvinceId(int area_ProvinceId) {
		Area_ProvinceId = area_ProvinceId;
		return this;
	}


	public String getArea_ProvinceName() {
		return Area_ProvinceName;
	}


	public Address setArea_ProvinceName(String area_ProvinceName) {
		Area_ProvinceName = area_ProvinceName;
		return this;
	}


	public int getArea_CityId() {
		return Area_CityId;
	}


	public Address setArea_CityId(int area_CityId) {
		Area_CityId = area_CityId;
		return this;
	}


	public String getArea_CityName() {
		return Area_CityName;
	}


	public Address setArea_CityName(String area_CityName) {
		Area_CityName = area_CityName;
		return this;
	}


	public int getArea_DistrictId() {
		return Area_DistrictId;
	}


	public Address setArea_DistrictId(int area_DistrictId) {
		Area_DistrictId = area_DistrictId;
		return this;
	}


	public String getArea_DistrictName() {
		return Area_DistrictName;
	}


	public Address setArea_DistrictName(String area_DistrictName) {
		Area_DistrictName = area_DistrictName;
		return this;
	}

}
