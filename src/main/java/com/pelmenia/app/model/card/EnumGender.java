/*
 * Each constant carries an explicit val, so reordering them changes ordinal() but not getVal().
 */
package com.pelmenia.app.model.card;

/** 性别 */
public enum EnumGender {

	/** 女 */
	Female(0),

	/** 男 */
	Male(1),

	/** 未知 */
	Unknown(2);

	private int val;

	private EnumGender(int val) {
		this.val = val;
	}

	public int getVal() {
		return val;
	}
}
