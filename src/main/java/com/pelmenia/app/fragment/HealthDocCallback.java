/*
 * Receives the health-document list from the API call that HealthDocFragment.onStart starts, and
 * copies it into the fragment's healthDocs list and hasDocs flag. It then posts a what = 2 message
 * so DataRefreshHandler redraws the fragment. onFinish hides the fragment's progress bar.
 */
package com.pelmenia.app.fragment;

import android.os.Message;
import android.view.View;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.healthdoc.BizResultOfHealthDoc;

class HealthDocCallback extends ApiCallback<BizResultOfHealthDoc> {
    final HealthDocFragment owner;

    HealthDocCallback(HealthDocFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, BizResultOfHealthDoc response) {
        BizResultOfHealthDoc hd = response;
        onHealthDocsLoaded(statusCode, hd);
    }

    public void onHealthDocsLoaded(int statusCode, BizResultOfHealthDoc hd) {
        if (hd != null) {
            owner.healthDocs.clear();
            owner.healthDocs.addAll(hd.getArchiveListList());
            if (owner.healthDocs.size() > 0) {
                owner.hasDocs = true;
                owner.updateAddDocButton();
            }
        }
        // The redraw message is sent even when the response is null, so the view then shows the
        // list the fragment already held.
        Message message = new Message();
        message.what = 2;
        owner.handler.sendMessage(message);

    }

    @Override
    public void onFinish() {
        super.onFinish();
        owner.progressBar.setVisibility(View.GONE);
    }
}
