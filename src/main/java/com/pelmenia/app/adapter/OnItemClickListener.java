/*
 * Callback for a tapped commodity row; it receives the commodity and its list position.
 */
package com.pelmenia.app.adapter;

import com.pelmenia.app.model.product.Commodity;

public interface OnItemClickListener {
	void onItemClick(Commodity commodity,int position);
}
