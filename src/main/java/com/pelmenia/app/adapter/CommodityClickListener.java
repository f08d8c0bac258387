/*
 * Reports the commodity at a fixed position to the recycler adapter's listener; the commodity is
 * read from the adapter's list when the click happens, not when the row is bound.
 */
package com.pelmenia.app.adapter;

import android.view.View;

class CommodityClickListener implements View.OnClickListener {
	final CommodityRecyclerAdapter adapter;
	final int position;
	CommodityClickListener(CommodityRecyclerAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
	    adapter.listener.onItemClick(adapter.commodities.get(position), position);
	}
}
