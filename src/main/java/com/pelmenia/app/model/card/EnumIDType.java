package com.pelmenia.app.model.card;

/**
 * 证件类型
 *
 * Unknown			未知证件
 * IdentificationCard	身份证
 * Passport			护照
 */
public enum EnumIDType {

    /** 未知证件 */
    Unknown,

    /** 身份证 */
    IdentificationCard,

    /** 护照 */
    Passport

}
