/*
 * Handles taps on the item image of a type-0 floor row (template 5 or an unknown template). It
 * keeps the adapter and bound position, and reads item 0 of that floor only when tapped.
 */
package com.pelmenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;
import com.umeng.analytics.MobclickAgent;

class TypeOneFirstClickListener implements View.OnClickListener {
  final FloorAdapter adapter;
  final int position;

  TypeOneFirstClickListener(FloorAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Logs click_home_floor1 with value 1. When IntentNavigator.handleUrl declines the URL by
   * returning false, the same URL opens in BannerWebView through the bannerUrl extra.
   */
  @Override public void onClick(View view) {
    MobclickAgent.onEventValue(adapter.activity, "click_home_floor1", null, 1);
    if (!IntentNavigator.handleUrl(adapter.activity,
        adapter.floors.get(position).getFloorItemList().get(0).getTargetUrl(), null)) {
      Intent intent = new Intent(adapter.activity, BannerWebView.class);
      intent.putExtra("bannerUrl", adapter.floors.get(position).getFloorItemList().get(0).getTargetUrl());
      adapter.activity.startActivity(intent);
    }
  }
}
