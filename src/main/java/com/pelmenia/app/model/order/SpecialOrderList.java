/*
 * Wraps a list of SpecialOrder entries, named bookingList, in a BizResult subtype. The setter
 * stores the given list by reference, and null stays null.
 */
package com.pelmenia.app.model.order;

import com.pelmenia.app.model.BizResult;

import java.util.List;

@SuppressWarnings("serial")
public class SpecialOrderList extends BizResult {
    private List<SpecialOrder> bookingList;



    public List<SpecialOrder> getBookingList() {
        return bookingList;
    }

    public void setBookingList(List<SpecialOrder> bookingList) {
        this.bookingList = bookingList;
    }

    @Override
    public String toString() {
        return "SpecialOrderList{" +
                "bookingList=" + bookingList +
                '}';
    }
}
