/*
 * Serializable contact with personal details, identity data and a second name, address and phone
 * group. All setters return the same instance so calls can be chained. Every string field starts
 * as an empty string, so its getter returns "" rather than null unless a setter is given null. The
 * id is a Long that stays null until set.
 */
package com.pelmenia.app.model.contact;

import java.io.Serializable;

/**
 * description: 联系人
 */
public class Contact implements Serializable {
    /**
     * Boxed Long with no default, so getId returns null until setId runs, and toString then prints
     * id=null.
     */
    private Long id;
    /**
     * The empty-string defaults mean a new contact's getters return "", not null.
     */
    private String userId = "";
    private String name = "";
    private String sex = "";
    private String birthday = "";
    private String maritalStatus = "";
    private String phoneNum = "";
    private String identityCard = "";
    private String idType = "";

    /**
     * Name, address and phone of a second party, kept apart from the contact's own name and
     * phoneNum.
     */
    private String toName = "";
    private String toAdress = "";
    private String toPhoneNum = "";

    /**
     * Prints all twelve fields; id has no quotes, and every other value is wrapped in single
     * quotes.
     */
    @Override
    public String toString() {
        return "Contact{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", identityCard='" + identityCard + '\'' +
                ", idType='" + idType + '\'' +
                ", toName='" + toName + '\'' +
                ", toAdress='" + toAdress + '\'' +
                ", toPhoneNum='" + toPhoneNum + '\'' +
                '}';
    }

    public String getIdType() {
        return idType;
    }

    /**
     * Returns this, like every setter here, so calls chain, as in new
     * Contact().setName(n).setSex(s).setIdType(t).
     */
    public Contact setIdType(String idType) {
        this.idType = idType;
        return this;
    }

    public Long getId() {
        return id;
    }

    public Contact setId(Long id) {
        this.id = id;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public Contact setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * 姓名
     */
    public String getName() {
        return name;
    }

    public Contact setName(String name) {
        this.name = name;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public Contact setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getBirthday() {
        return birthday;
    }

    public Contact setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public Contact setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
        return this;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public Contact setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public Contact setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
        return this;
    }

    public String getToName() {
        return toName;
    }

    public Contact setToName(String toName) {
        this.toName = toName;
        return this;
    }

    public String getToAdress() {
        return toAdress;
    }

    public Contact setToAdress(String toAdress) {
        this.toAdress = toAdress;
        return this;
    }

    public String getToPhoneNum() {
        return toPhoneNum;
    }

    public Contact setToPhoneNum(String toPhoneNum) {
        this.toPhoneNum = toPhoneNum;
        return this;
    }
}
