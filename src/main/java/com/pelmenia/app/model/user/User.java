/*
 * Holds a user's profile as strings: ids, names, avatar URL, ID number, phone, marital status,
 * gender, promo code, level and access token. It extends BizResult, so the same object also
 * carries whatever result fields that base defines, and BizResultOfUser wraps it as its return
 * object. It is Serializable with the serial warning suppressed, and it declares no
 * serialVersionUID.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizResult;

import java.io.Serializable;

/**
 * 用户详情信息
 * 
 */
@SuppressWarnings("serial")
public class User extends BizResult implements Serializable {
	
	/**
	 * Every field starts null, and no setter checks or normalises its value, so callers decide
	 * formats such as those for gender and married.
	 */
	private String userId;
	private String personName;
	private String nickName;
	private String headSculptureURL;
	private String personCID;
	private String userMobilePhone;
	private String married;
	private String gender;
	private String promoCode;
	private String relatedUserId;
	/**
	 * Stored exactly as given and included in toString along with every other field.
	 */
	private String accessToken;
	private String userLevel;
	public String getUserLevel() {
		return userLevel;
	}
	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getPersonName() {
		return personName;
	}
	public void setPersonName(String personName) {
		this.personName = personName;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public String getHeadSculptureURL() {
		return headSculptureURL;
	}
	public void setHeadSculptureURL(String headSculptureURL) {
		this.headSculptureURL = headSculptureURL;
	}
	public String getPersonCID() {
		return personCID;
	}
	public void setPersonCID(String personCID) {
		this.personCID = personCID;
	}
	public String getUserMobilePhone() {
		return userMobilePhone;
	}
	public void setUserMobilePhone(String userMobilePhone) {
		this.userMobilePhone = userMobilePhone;
	}
	public String getMarried() {
		return married;
	}
	public void setMarried(String married) {
		this.married = married;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getPromoCode() {
		return promoCode;
	}
	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}
	public String getRelatedUserId() {
		return relatedUserId;
	}
	public void setRelatedUserId(String relatedUserId) {
		this.relatedUserId = relatedUserId;
	}
	
	public String getAccessToken() {
		return accessToken;
	}
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	@Override
	public String toString() {
		// Lists all twelve fields in declaration order, each quoted so a null prints as 'null'.
		// The fields inherited from BizResult are not included.
		return "User{" +
				"userId='" + userId + '\'' +
				", personName='" + personName + '\'' +
				", nickName='" + nickName + '\'' +
				", headSculptureURL='" + headSculptureURL + '\'' +
				", personCID='" + personCID + '\'' +
				", userMobilePhone='" + userMobilePhone + '\'' +
				", married='" + married + '\'' +
				", gender='" + gender + '\'' +
				", promoCode='" + promoCode + '\'' +
				", relatedUserId='" + relatedUserId + '\'' +
				", accessToken='" + accessToken + '\'' +
				", userLevel='" + userLevel + '\'' +
				'}';
	}


}
