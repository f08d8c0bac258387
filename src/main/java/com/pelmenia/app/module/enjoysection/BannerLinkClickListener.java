/*
 * Opens BannerWebView from the trailing banner row of ProductAdapter, passing the link of the
 * banner's first URL entry as the "bannerUrl" extra.
 */
package com.pelmenia.app.module.enjoysection;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.model.product.ActiveBanner;
import com.pelmenia.app.module.webview.BannerWebView;

class BannerLinkClickListener implements View.OnClickListener {
    final ProductAdapter adapter;

    BannerLinkClickListener(ProductAdapter theAdapter){
        adapter = theAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, BannerWebView.class);
        // adapter.banner is read at click time, so setBanner must have supplied a banner with at
        // least one URL entry before the row is tapped.
        intent.putExtra("bannerUrl", adapter.banner.getActiveBannerUrlList().get(0).getLinkUrl());
        adapter.activity.startActivity(intent);
    }
}
