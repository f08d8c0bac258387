/*
 * Describes one bookable date: the Date text, a bookable count, a full flag and an hcs_id value.
 */
package com.pelmenia.app.model.org;

public class Schedule {

	/**
	 * isFull is set on its own, and nothing here derives it from bookableCount or the other way
	 * round.
	 */
	private boolean isFull;
	/**
	 * This is a boxed Integer, so it may be null when never set.
	 */
	private Integer bookableCount;
	private String Date;
	private Long hcs_id;

	public boolean isFull() {
		return isFull;
	}

	public void setFull(boolean isFull) {
		this.isFull = isFull;
	}

	public Integer getBookableCount() {
		return bookableCount;
	}

	public void setBookableCount(Integer bookableCount) {
		this.bookableCount = bookableCount;
	}

	public String getDate() {
		return Date;
	}

	public void setDate(String date) {
		Date = date;
	}

	public Long getHcs_id() {
		return hcs_id;
	}

	public void setHcs_id(Long hcs_id) {
		this.hcs_id = hcs_id;
	}

	@Override
	public String toString() {
		return "Schedule [isFull=" + isFull + ", bookableCount="
				+ bookableCount + ", date=" + Date + ", hcs_id=" + hcs_id
				+ "]";
	}

}
