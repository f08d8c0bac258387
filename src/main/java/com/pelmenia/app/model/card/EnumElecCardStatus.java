package com.pelmenia.app.model.card;

/**
 * 电子卡状态
 *
 * <pre>
 * 	未激活：Unused
 * 	活动中：Active
 * 	已使用：Used
 * 	已预订：Reserved
 * 	退卡：RetiredCard
 * 	已作废：Obsolete
 * 	禁用：Forbidden
 * </pre>
 */
public enum EnumElecCardStatus {

	/** 未激活 */
	Unused,

	/** 已使用 */
	Used,

	/** 已预订 */
	Reserved,

	/** 退卡 */
	RetiredCard,

	/** 已作废 */
	Obsolete,

	/** 激活中 */
	Active,

	/** 禁用 */
	Forbidden

}
