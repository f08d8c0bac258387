/*
 * Serializable holder for the receiver's name, phone number and address that a report goes to. It
 * has plain getters and setters with no checks, and a toString that prints all three fields.
 */
package com.pelmenia.app.model.card;

import java.io.Serializable;

/**
 *报告收件人信息
 */
public class ReportAddressee implements Serializable {

    private String ReceiverName;
    private String ReceiverPhoneNumber;
    private String Address;

    public String getReceiverName() {
        return ReceiverName;
    }

    public void setReceiverName(String receiverName) {
        ReceiverName = receiverName;
    }

    public String getReceiverPhoneNumber() {
        return ReceiverPhoneNumber;
    }

    public void setReceiverPhoneNumber(String receiverPhoneNumber) {
        ReceiverPhoneNumber = receiverPhoneNumber;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and string concatenation turns an unset field
        // into the word null, so a fresh instance prints ReceiverName='null'.
        return "ReportAddressee{" +
                "ReceiverName='" + ReceiverName + '\'' +
                ", ReceiverPhoneNumber='" + ReceiverPhoneNumber + '\'' +
                ", Address='" + Address + '\'' +
                '}';
    }
}
