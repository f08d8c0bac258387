/*
 * Handles taps on the third of three images in a template-7 floor row. It holds the adapter and
 * bound position, and looks up item 2 of that floor at tap time, so that floor must still have
 * three items.
 */
package com.pelmenia.app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.webview.BannerWebView;
import com.umeng.analytics.MobclickAgent;

class TypeThreeThirdClickListener implements View.OnClickListener {
  final FloorAdapter adapter;
  final int position;

  TypeThreeThirdClickListener(FloorAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  /**
   * Logs click_home_floor1 with value 1. If IntentNavigator.handleUrl returns false for item 2's
   * URL, that URL is passed to BannerWebView under the bannerUrl key.
   */
  @Override public void onClick(View view) {
    MobclickAgent.onEventValue(adapter.activity, "click_home_floor1", null, 1);
    if (!IntentNavigator.handleUrl(adapter.activity,
        adapter.floors.get(position).getFloorItemList().get(2).getTargetUrl(), null)) {
      Intent intent = new Intent(adapter.activity, BannerWebView.class);
      intent.putExtra("bannerUrl", adapter.floors.get(position).getFloorItemList().get(2).getTargetUrl());
      adapter.activity.startActivity(intent);
    }

  }
}
