/*
 * Callback that a rating page uses to report the integer rating the user selected.
 */
package com.pelmenia.app.module.order;

public interface OnValueSelectedListener {
	public void onValueSelected(int rating);
}
