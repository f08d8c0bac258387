/*
 * Serializable bundle for an electronic-card login that groups the booking person, the card and
 * the delivery address as three independent references. Any of them can be null, and toString then
 * prints null for that part; otherwise it nests each part's own toString.
 */
package com.pelmenia.app.model.card;

import java.io.Serializable;

/** 电子卡登录信息 */
public class ElecCardLogin implements Serializable {


    /** 预定人信息 */
    private BookingPerson BookingPerson;

    /** 电子卡信息 */
    private ElectronicCard ElectronicCard;

    /** 快递信息 */
    private ReportAddressee ReportAddressee;


    /**
     * Getters return the stored object itself, so changes made through it show up in this bundle.
     */
    public BookingPerson getBookingPerson() {
        return BookingPerson;
    }


    public void setBookingPerson(BookingPerson bookingPerson) {
        BookingPerson = bookingPerson;
    }


    public ElectronicCard getElectronicCard() {
        return ElectronicCard;
    }


    public void setElectronicCard(ElectronicCard electronicCard) {
        ElectronicCard = electronicCard;
    }


    public ReportAddressee getReportAddressee() {
        return ReportAddressee;
    }


    public void setReportAddressee(ReportAddressee reportAddressee) {
        ReportAddressee = reportAddressee;
    }


    @Override public String toString() {
        return "ElecCardLogin{" +
            "BookingPerson=" + BookingPerson +
            ", ElectronicCard=" + ElectronicCard +
            ", ReportAddressee=" + ReportAddressee +
            '}';
    }
}
