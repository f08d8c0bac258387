/*
 * Login request for an electronic card. It carries two credential pairs, card number with password
 * or ID number with booking name, and exposes each field only through its getter and setter.
 */
package com.pelmenia.app.model.card;

import com.pelmenia.app.model.Remark;

public class RequestElecCardLogin {
    /**
     * Annotates CardNumber, naming Password in with and the other pair, IDNumber and BookingName,
     * in withOut. The annotation on IDNumber below mirrors it.
     */
    @Remark(with="Password", withOut = {"IDNumber", "BookingName"})

    private String CardNumber;
    private String Password;


    @Remark(with="IDNumber", withOut = {"CardNumber", "Password"})

    private String IDNumber;
    private String BookingName;


    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public String getBookingName() {
        return BookingName;
    }

    public void setBookingName(String bookingName) {
        BookingName = bookingName;
    }
}
