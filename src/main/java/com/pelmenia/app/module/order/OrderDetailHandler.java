package com.pelmenia.app.module.order;

import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.order.OrderDetail;
import com.pelmenia.app.model.order.OrderDetailList;
import com.pelmenia.app.module.store.AppointmentPersonAdapter;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.ViewUtils;

/**
 * Fills the order detail screen from the detail response and stores the values that the payment
 * dialog reads later.
 */
class OrderDetailHandler extends ApiCallback<OrderDetailList> {
   final OrderDetailActivity activity;

   OrderDetailHandler(OrderDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(int statusCode, OrderDetailList data) {
      this.handleOrderDetail(statusCode, data);
   }

   /**
    * When the result is null or its track list is empty, the screen keeps its current state.
    */
   public void handleOrderDetail(int statusCode, OrderDetailList result) {
      if(result != null && CommonUtils.hasItems(result.getTrackList())) {
         this.activity.orderDetails.clear();
         this.activity.orderDetails.addAll(result.getTrackList());
         // The booking status comes from the first track entry. It must be set before
         // updateDeleteVisibility and before the adapter is built, because both read it.
         this.activity.bookingStatus = this.activity.orderDetails.get(0).getStatus();
         this.activity.updateDeleteVisibility();
         this.activity.productNameText.setText(result.getProductName());
         this.activity.orderNumberText.setText(result.getOrderSn());
         this.activity.contactPhone = result.getShopName();
         this.activity.hospitalName = result.getShopAddress();
         // doctorName holds the price, and OrderPayDialogListener sends it as the payment amount.
         // productName and orderNumber are reused in the same way as the subject and order number.
         this.activity.doctorName = result.getPrice();
         this.activity.productName = result.getProductName();
         this.activity.orderNumber = result.getOrderSn();
         // A new adapter is built for each response, and it gets the freshly stored phone, shop
         // address and status values.
         this.activity.orderAdapter = new OrderDetailAdapter(this.activity, this.activity.orderDetails, this.activity.bookingId, this.activity.contactPhone, this.activity.hospitalName, this.activity.bookingStatus);
         this.activity.listView.setAdapter(this.activity.orderAdapter);
         if(CommonUtils.hasItems(result.getBookingUsers())) {
            this.activity.personAdapter = new AppointmentPersonAdapter(this.activity.context, result.getBookingUsers());
            this.activity.bookingPersonList.setAdapter(this.activity.personAdapter);
         } else {
            // 8 is View.GONE, so the booking-person section is removed from the layout when the
            // response lists no booked users.
            this.activity.bookingPersonLayout.setVisibility(8);
         }
      }

   }

   @Override
   public void onFinish() {
      super.onFinish();
      ViewUtils.hide(this.activity.progressBar);
   }
}
