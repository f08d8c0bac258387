/*
 * Callback for the client-id upload: onSuccess forwards to onUserResult, whose body is empty, so a
 * successful response triggers no further work.
 */
package com.pelmenia.app.receiver;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.user.UserResult;

class ClientIdCallback extends ApiCallback<UserResult> {

    final PushPelmeniaReceiver receiver;

    ClientIdCallback(PushPelmeniaReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(int statusCode, UserResult response) {
        onUserResult(statusCode, response);
    }

    public void onUserResult(int statusCode, UserResult response) {
    }
}
