/*
 * Handles taps on the second of two images in a template-6 floor row. It holds the adapter and
 * bound position, and looks up item 1 of that floor in the adapter's current list at tap time.
 */
package com.pelmenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;
import com.umeng.analytics.MobclickAgent;

class TypeTwoSecondClickListener implements View.OnClickListener {
  final FloorAdapter adapter;
  final int position;

  TypeTwoSecondClickListener(FloorAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Logs click_home_floor1 with value 1. If handleUrl returns false for item 1's URL, an intent
   * carrying it as bannerUrl starts BannerWebView from the adapter's activity.
   */
  @Override public void onClick(View view) {
    MobclickAgent.onEventValue(adapter.activity, "click_home_floor1", null, 1);
    if (!IntentNavigator.handleUrl(adapter.activity,
        adapter.floors.get(position).getFloorItemList().get(1).getTargetUrl(), null)) {
      Intent intent = new Intent(adapter.activity, BannerWebView.class);
      intent.putExtra("bannerUrl", adapter.floors.get(position).getFloorItemList().get(1).getTargetUrl());
      adapter.activity.startActivity(intent);
    }
  }
}
