/*
 * Handles a tap on a section banner by opening the link of the banner's first active URL entry,
 * first through IntentNavigator.handleUrl and otherwise in the BannerWebView screen.
 */
package com.pelmenia.app.module.enjoysection;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.model.product.EnjoySectionBanner;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;

class BannerClickListener implements View.OnClickListener
{
    final EnjoySectionAdapter adapter;
    final EnjoySectionBanner banner;

    BannerClickListener(EnjoySectionAdapter adapter, EnjoySectionBanner banner)
    {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v)
    {
        // When handleUrl returns false, the same link goes to BannerWebView as the "bannerUrl"
        // extra; like the adapter, this reads entry 0, so the list must not be empty.
        if (!IntentNavigator.handleUrl(adapter.activity, banner.getActiveBannerUrlList().get(0).getLinkUrl(), null))
        {
            Intent intent = new Intent(adapter.activity, BannerWebView.class);
            intent.putExtra("bannerUrl", banner.getActiveBannerUrlList().get(0).getLinkUrl());
            adapter.activity.startActivity(intent);
        }
    }
}
