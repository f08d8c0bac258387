/*
 * Finishes the ContactServiceActivity passed to its constructor whenever its onClick callback is
 * invoked.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.base.OnRightClickListener;

class ContactServiceBackListener implements OnRightClickListener {

    final ContactServiceActivity activity;

    ContactServiceBackListener(ContactServiceActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.finish();
    }
}
