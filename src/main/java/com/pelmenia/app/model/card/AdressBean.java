/*
 * Serializable mailing address: recipient, recipient phone, street address, district id and a
 * combined province, city and district name string. Unlike Address, the district id is a String,
 * there are no province or city ids, and the setters return void. toString quotes every field, so
 * a missing value prints as 'null'.
 */
package com.pelmenia.app.model.card;

import java.io.Serializable;

/** 寄送地址信息 */
public class AdressBean implements Serializable {

	/** 收件人 */
	private String Contact;

	/** 收件人电话 */
	private String CellPhone;

	/** 详细地址 */
	private String Addr;

	/** 所属地区 */
	private String Area_DistrictId;

	/** 省市区名称 */
	private String Adress;


	public String getContact() {
		return Contact;
	}


	public void setContact(String contact) {
		Contact = contact;
	}


	public String getCellPhone() {
		return CellPhone;
	}


	public void setCellPhone(String cellPhone) {
		CellPhone = cellPhone;
	}


	public String getAddr() {
		return Addr;
	}


	public void setAddr(String addr) {
		Addr = addr;
	}


	public String getArea_DistrictId() {
		return Area_DistrictId;
	}


	public void setArea_DistrictId(String area_DistrictId) {
		Area_DistrictId = area_DistrictId;
	}


	public String getAdress() {
		return Adress;
	}


	public void setAdress(String adress) {
		Adress = adress;
	}


	@Override
	public String toString() {
		return "AdressBean{" + "Contact='" + Contact + '\'' + ", CellPhone='" + CellPhone + '\'' + ", Addr='" + Addr + '\'' + ", Area_DistrictId='" + Area_DistrictId + '\'' + ", Adress='" + Adress + '\'' + '}';
	}
}
