package com.pelmenia.app.model.user;

import com.pelmenia.app.model.BizResult;

/**
 * Reply to a user update.
 */
public class UserResult extends BizResult {
}
