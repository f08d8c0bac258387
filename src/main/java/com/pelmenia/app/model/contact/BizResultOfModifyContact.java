package com.pelmenia.app.model.contact;

import com.pelmenia.app.model.BizResult;

/**
 * description: 返回状态
 */
public class BizResultOfModifyContact extends BizResult {

}
