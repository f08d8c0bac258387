package com.pelmenia.app.model.card;

/** 婚姻状态 */
public enum EnumMarried {

    /** 未婚 */
    UnMarried,

    /** 已婚 */
    Married,

    /** 未知 */
    Unknown

}
