/*
 * Click handler that puts buying behind login. A logged-in user opens the buy-info screen with the
 * activity's product attached. Anyone else is sent to the default login screen.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Intent;
import android.view.View;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.module.IntentNavigator;

class AreaBuyClickListener implements View.OnClickListener {

    final PhysicalCardAreaActivity activity;

    AreaBuyClickListener(PhysicalCardAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (GuanaiApp.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity.context, PhysicalCardAreaBuyinfoActivity.class);
            // The product travels under the "products" extra key, so whatever reads this intent
            // must use the same key.
            intent.putExtra("products", this.activity.product);
            activity.startActivity(intent);
        } else {
            IntentNavigator.startLoginDefault(activity);
        }
    }
}
