/*
 * Envelope plus one charge string, kept exactly as received with no parsing here.
 */
package com.pelmenia.app.model.payment;

import com.pelmenia.app.model.BizResult;

/**
 * The charge created for a payment, handed to the payment screen.
 */
public class ChargeResult extends BizResult {

	private String charge;

	public String getCharge() {
		return charge;
	}
}
