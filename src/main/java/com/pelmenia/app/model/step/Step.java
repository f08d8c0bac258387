/*
 * Plain holder without logic: setDate stores step_date, setNumber stores number, which getNumber
 * returns, and id has no accessor here.
 */
package com.pelmenia.app.model.step;

/**
 * Steps counted on one day, kept by database.StepDao (one row a day, found by step_date).
 */
public class Step {

	private int id;

	/** The day, yyyy-MM-dd. */
	private String step_date;

	private int number;

	public void setDate(String date) {
		this.step_date = date;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
