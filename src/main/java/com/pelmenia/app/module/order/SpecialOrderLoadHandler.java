package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.order.SpecialOrderList;
import com.pelmenia.app.util.CommonUtils;

/**
 * Appends each page of special orders to the fragment's list and turns load-more on or off based
 * on the page size. It also rolls the page counter back when a load yields nothing.
 */
class SpecialOrderLoadHandler extends ApiCallback<SpecialOrderList> {
   final SpecialOrdersFragment owner;

   SpecialOrderLoadHandler(SpecialOrdersFragment fragment) {
      this.owner = fragment;
   }

   @Override
   public void onSuccess(int statusCode, SpecialOrderList data) {
      this.loadOrderList(statusCode, data);
   }

   public void loadOrderList(int statusCode, SpecialOrderList result) {
      if(result != null && CommonUtils.hasItems(result.getBookingList())) {
         this.owner.specialOrders.addAll(result.getBookingList());
         this.owner.specialOrdersAdapter.notifyDataSetChanged();
         // a full page of 20 means more orders may follow
         if(result.getBookingList().size() == 20) {
            this.owner.listView.setCanLoadMore(true);
         } else {
            this.owner.listView.setCanLoadMore(false);
         }
      } else {
         // When a page comes back empty, the counter is wound back one step, for example from 3 to
         // 2, so it again points at the last page that returned data.
         this.owner.page = this.owner.page - 1;
         this.owner.listView.onLoadMoreComplete();
         CommonUtils.showToast(this.owner.fatherActivity, "没有更多数据");
      }

   }

   @Override
   public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
      super.onFailure(statusCode, headers, responseBody, error);
      // A failed request also winds the counter back, which lets the same page be requested again.
      this.owner.page = this.owner.page - 1;
   }

   @Override
   public void onFinish() {
      super.onFinish();
      this.owner.progressBar.setVisibility(8);
      // Ends the list's load-more state and hides the progress bar (8 is View.GONE) after both
      // success and failure.
      this.owner.listView.onLoadMoreComplete();
   }
}
