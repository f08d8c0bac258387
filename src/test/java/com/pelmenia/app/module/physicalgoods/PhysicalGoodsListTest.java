/*
 * Launches the goods list screen directly and checks that its rows show the first two item labels.
 * containsAll ignores row order and any further rows.
 */
package com.pelmenia.app.module.physicalgoods;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmenia.app.JobTest;
import com.pelmenia.app.R;

import org.junit.Test;

import java.util.Arrays;

/** The goods list that nothing opens yet shows its items. */
public class PhysicalGoodsListTest extends JobTest {

	@Test
	public void eachRowShowsItsItem() {
		PhysicalGoodsListActivity goods = launch(PhysicalGoodsListActivity.class, new Intent());
		assertTrue(texts(goods.findViewById(R.id.listview)).containsAll(Arrays.asList("item - 0", "item - 1")));
	}
}
