/*
 * Annotation holding a description plus required and optional lists, each defaulting to one empty
 * string.
 */
package com.pelmenia.app.model;

/**
 * 注释信息
 *
 * value->注释信息、with->必填情况、withOut->非必填情况
 */
public @interface Remark {

    String value() default "";

    String[] with() default {""};// required

    String[] withOut() default {""};// nonRequired

}
