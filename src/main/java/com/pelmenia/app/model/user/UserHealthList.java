/*
 * Carries the user centre's checkup list as a BizResult holding a list of BookingDetailList rows.
 */
package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizResult;

import java.util.List;

/**
 * 用户中心体检列表
 * 
 */
public class UserHealthList extends BizResult{
	private List<BookingDetailList> bookingDetailList;

	public List<BookingDetailList> getBookingDetailList() {
		return bookingDetailList;
	}

	public void setBookingDetailList(List<BookingDetailList> bookingDetailList) {
		this.bookingDetailList = bookingDetailList;
	}

	@Override
	public String toString() {
		// Prints only the list, relying on the List's own toString to show each row in turn.
		return "UserHealthList{" +
				"bookingDetailList=" + bookingDetailList +
				'}';
	}
}
