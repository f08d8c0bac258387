/*
 * Picks which row layout and fields ProductAdapter binds, fixed for each adapter instance.
 */
package com.pelmenia.app.adapter;

public enum ProductViewMode {
	HOT,
	NORMAL,
	DETAIL;
}
