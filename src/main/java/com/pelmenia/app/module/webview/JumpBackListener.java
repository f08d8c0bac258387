/*
 * Makes the header's left icon act like the back key: step back in page history, or finish when
 * there is none.
 */
package com.pelmenia.app.module.webview;

import com.pelmenia.base.OnRightClickListener;

class JumpBackListener implements OnRightClickListener {
    final JumpWebView activity;

    JumpBackListener(JumpWebView activity) {
        this.activity = activity;
    }
    @Override
    public void onClick() {
        activity.goBackInWebView();
    }
}
