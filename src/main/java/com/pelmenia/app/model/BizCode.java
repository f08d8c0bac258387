package com.pelmenia.app.model;

/**
 * 业务结果字典类
 */
public class BizCode {

	/** 业务成功 0001 */
	public static final String SUCCESS = "0001";

}
