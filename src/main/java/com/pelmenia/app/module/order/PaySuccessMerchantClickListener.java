package com.pelmenia.app.module.order;

import android.view.View;
import android.widget.AdapterView;

import com.pelmenia.app.model.product.MerchantOrganization;
import com.pelmenia.app.module.IntentNavigator;

/**
 * Opens the store detail page for the merchant row the user tapped on the payment-success screen.
 */
class PaySuccessMerchantClickListener implements AdapterView.OnItemClickListener {
   final SpecialOrderPaySuccessActivity activity;

   PaySuccessMerchantClickListener(SpecialOrderPaySuccessActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The adapter position is used directly as an index into merchants, so list rows must line
      // up one-to-one with that list. Company id, shop id and grade are passed from the same
      // entry.
      IntentNavigator.startStoreDetail(this.activity, this.activity.merchants.get(position).getCompanyId(), this.activity.merchants.get(position).getShopId(), this.activity.merchants.get(position).getGrade());
   }
}
