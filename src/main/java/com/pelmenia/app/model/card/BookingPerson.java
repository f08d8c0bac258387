/*
 * Serializable description of the person making a reservation: name, phone, ID number and type,
 * marital status, gender, the store and date booked, and a status string. Married and IDType are
 * raw ints whose meaning the field comments tie to EnumMarried and EnumIDType.
 */
package com.pelmenia.app.model.card;

import java.io.Serializable;

/**
 * 预订人信息
 */
public class BookingPerson implements Serializable {

    /** 预订人 */
    private String BookingUserName;

    /** 预订日期 */
    private String BookingStoreDate;

    /** 证件号 */
    private String IDNumber;

    /**
     * 婚姻状态
     *
     * @see EnumMarried
     */
    private int Married;

    /**
     * 证件类型
     *
     * @see EnumIDType
     */
    private int IDType;

    /** 预订门店 */
    private String BookingStoreName;

    /** 预订门店ID */
    private String BookingStoreId;

    /** 预订人手机号 */
    private String BookingPhoneNumber;

    /** 性别 */
    private int Gender;

    /** 当前状态 */
    private String Status;


    public String getBookingUserName() {
        return BookingUserName;
    }


    public void setBookingUserName(String bookingUserName) {
        BookingUserName = bookingUserName;
    }


    /**
     * The booking date stays an unparsed string, so its format is whatever the setter was given.
     */
    public String getBookingStoreDate() {
        return BookingStoreDate;
    }


    public void setBookingStoreDate(String bookingStoreDate) {
        BookingStoreDate = bookingStoreDate;
    }


    public String getIDNumber() {
        return IDNumber;
    }


    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }


    /**
     * EnumMarried's ordinals run UnMarried 0, Married 1, Unknown 2. This class does no conversion
     * or range check, so any int is stored as given.
     */
    public int getMarried() {
        return Married;
    }


    public void setMarried(int married) {
        Married = married;
    }


    /**
     * EnumIDType's ordinals run Unknown 0, IdentificationCard 1, Passport 2. Here only the raw int
     * is kept, and an out-of-range value such as 5 is accepted.
     */
    public int getIDType() {
        return IDType;
    }


    public void setIDType(int IDType) {
        this.IDType = IDType;
    }


    public String getBookingPhoneNumber() {
        return BookingPhoneNumber;
    }


    public void setBookingPhoneNumber(String bookingPhoneNumber) {
        BookingPhoneNumber = bookingPhoneNumber;
    }


    /**
     * Gender is a raw int with no range check.
     */
    public int getGender() {
        return Gender;
    }


    public void setGender(int gender) {
        Gender = gender;
    }


    /**
     * Booking status is free text, while the card's own status is described by EnumElecCardStatus
     * names.
     */
    public String getStatus() {
        return Status;
    }


    public void setStatus(String status) {
        Status = status;
    }


    public String getBookingStoreName() {
        return BookingStoreName;
    }


    public void setBookingStoreName(String bookingStoreName) {
        BookingStoreName = bookingStoreName;
    }


    public String getBookingStoreId() {
        return BookingStoreId;
    }


    public void setBookingStoreId(String bookingStoreId) {
        BookingStoreId = bookingStoreId;
    }


    /**
     * The int fields are quoted too, for example Married='1', so the output hides that they are
     * numbers.
     */
    @Override public String toString() {
        return "BookingPerson{" +
            "BookingUserName='" + BookingUserName + '\'' +
            ", BookingStoreDate='" + BookingStoreDate + '\'' +
            ", IDNumber='" + IDNumber + '\'' +
            ", Married='" + Married + '\'' +
            ", IDType='" + IDType + '\'' +
            ", BookingStoreName='" + BookingStoreName + '\'' +
            ", BookingStoreId='" + BookingStoreId + '\'' +
            ", BookingPhoneNumber='" + BookingPhoneNumber + '\'' +
            ", Gender='" + Gender + '\'' +
            ", Status='" + Status + '\'' +
            '}';
    }
}
