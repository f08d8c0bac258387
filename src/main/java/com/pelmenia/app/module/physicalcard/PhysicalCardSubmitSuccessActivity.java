/*
 * Read-only confirmation screen shown after a card booking is submitted. initArguments sets the
 * layout, and initViews reads the booking request, electronic card and store name from the intent.
 * initListeners binds the views, loadData fills them, and initViewData attaches the header
 * listener. Gender and marital status are mapped from enum ordinals to fixed labels, the booking
 * date is the current time, and the report-delivery block appears only when the card's product
 * supports it. Page start and end and one event are sent to Umeng analytics on resume and pause.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.model.card.ElectronicCard;
import com.pelmenia.app.model.card.EnumGender;
import com.pelmenia.app.model.card.EnumMarried;
import com.pelmenia.app.model.product.Product;
import com.pelmenia.app.model.user.RequestBooking;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class PhysicalCardSubmitSuccessActivity extends BaseActivity implements View.OnClickListener {

    static final String TAG = PhysicalCardSubmitSuccessActivity.class.getSimpleName();

    private HeaderLayout header;

    private TextView bookingPersonNameView = null;

    private TextView genderView = null;

    private TextView identificationNumberView = null;

    private TextView marriedView = null;

    private TextView orderStatusView = null;

    private TextView goodsNameView = null;

    private TextView physicalCenterNameView = null;

    private TextView bookingDateView = null;

    private TextView physicalDateView = null;

    private LinearLayout reportInfoLayout = null;

    private TextView addresseeNameView = null;

    private TextView addresseeCellNumberView = null;

    private TextView addressReceivedView = null;

    /**
     * Null when the intent carries no "RequestBooking" extra; loadData then leaves every personal
     * and report field unset.
     */
    private RequestBooking requestBooking = null;

    private ElectronicCard electronicCard = null;

    private String storeName = null;

    /**
     * Copied from the card's product in loadData; it decides whether the report-delivery layout is
     * visible.
     */
    private boolean supportReportDelivery = false;

    @Override
    public void initArguments() {
        // findViewById in initListeners can only find views once this layout is set.
        setContentView(R.layout.activity_physical_card_submit_success);
    }

    @Override
    public void initViews() {
        Intent intent = this.getIntent();
        // Each extra may be missing and then stays null. loadData checks the booking and card for
        // null but passes the store name through as is.
        if (intent != null) {
            this.requestBooking = (RequestBooking) intent.getSerializableExtra("RequestBooking");
            this.electronicCard = (ElectronicCard) intent.getSerializableExtra("ElectronicCard");
            this.storeName = intent.getStringExtra("StoreName");
            // The guard avoids building these strings, which call toString on both objects, when
            // debug logging is off.
            if (LogUtils.isDebug()) {
                LogUtils.debug(TAG, "RequestBooking=" + this.requestBooking);
                LogUtils.debug(TAG, "ElectronicCard=" + this.electronicCard);
                LogUtils.debug(TAG, "StoreName=" + this.storeName);
            }
        }
    }

    @Override
    public void initListeners() {
        // loadData and initViewData write to these fields, so the lookups here must already have
        // run.
        this.header = (HeaderLayout)this.findViewById(R.id.header_title);
        this.bookingPersonNameView = (TextView)this.findViewById(R.id.tv_booking_person_name);
        this.genderView = (TextView)this.findViewById(R.id.tv_gender);
        this.identificationNumberView = (TextView)this.findViewById(R.id.tv_identification_number);
        this.marriedView = (TextView)this.findViewById(R.id.tv_is_married);
        this.orderStatusView = (TextView)this.findViewById(R.id.tv_order_status);
        this.goodsNameView = (TextView)this.findViewById(R.id.tv_goods_name);
        this.physicalCenterNameView = (TextView)this.findViewById(R.id.tv_physical_center_name);
        this.bookingDateView = (TextView)this.findViewById(R.id.tv_booking_date);
        this.physicalDateView = (TextView)this.findViewById(R.id.tv_physical_date);
        this.reportInfoLayout = (LinearLayout)this.findViewById(R.id.llayout_report_info);
        // Starts hidden, so the block appears only if loadData finds a product that supports
        // report delivery.
        this.reportInfoLayout.setVisibility(View.GONE);
        this.addresseeNameView = (TextView)this.findViewById(R.id.tv_addressee_name);
        this.addresseeCellNumberView = (TextView)this.findViewById(R.id.tv_addressee_cell_number);
        this.addressReceivedView = (TextView)this.findViewById(R.id.tv_address_received);
    }

    @Override
    public void loadData() {
        if (requestBooking != null) {
            bookingPersonNameView.setText(requestBooking.getUserName());
            // Gender is an int compared with the Male ordinal; every other value, including
            // unexpected ones, shows the female label.
            if (requestBooking.getGender() == EnumGender.Male.ordinal()) {
                genderView.setText("男");
            } else {
                genderView.setText("女");
            }
            identificationNumberView.setText("" + requestBooking.getIdNumber());
            // The same ordinal rule applies here: only an exact match with Married shows the
            // married label, and anything else shows unmarried.
            if (requestBooking.getMarried() == EnumMarried.Married.ordinal()) {
                marriedView.setText("已婚");
            } else {
                marriedView.setText("未婚");
            }
            orderStatusView.setText("预约成功");
            // The booking date shown is the device clock at load time, not a value taken from the
            // request.
            bookingDateView.setText(DateUtils.format(System.currentTimeMillis()));
            if (!TextUtils.isEmpty(requestBooking.getBookingStoreDate())) {
                // Longer values keep only characters 0 to 9; for example, a 16-character value
                // shows its first 10. Null or empty leaves the view untouched.
                if (requestBooking.getBookingStoreDate().length() > 10) {
                    physicalDateView.setText(requestBooking.getBookingStoreDate().substring(0, 10));
                } else {
                    physicalDateView.setText(requestBooking.getBookingStoreDate());
                }
            }
            // Receiver details are filled even when the report layout stays hidden.
            addresseeNameView.setText(requestBooking.getReportReceiver());
            addresseeCellNumberView.setText(requestBooking.getReportReceiverPhone());
            addressReceivedView.setText(requestBooking.getReportReceiverAddress());
        }
        // Set outside the booking check, so a null store name just shows empty text.
        physicalCenterNameView.setText(storeName);
        if (electronicCard != null) {
            if (electronicCard.getProduct() != null) {
                goodsNameView.setText(electronicCard.getProduct().getName());
            }
            if (electronicCard != null) {
                Product product = electronicCard.getProduct();
                if (product != null) {
                    // When the card has no product, this is skipped and the layout keeps the GONE
                    // state set in initListeners.
                    this.supportReportDelivery = product.isSupportReportDelivery();
                    if (this.supportReportDelivery) {
                        reportInfoLayout.setVisibility(View.VISIBLE);
                    } else {
                        reportInfoLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void initViewData() {
        // The header's right image view gets a SubmitSuccessListener bound to this activity.
        header.setOnRightImageViewClickListener(new SubmitSuccessListener(this));
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageEnd in onPause, so start and end pair up.
        MobclickAgent.onPageStart("持卡预约成功");
        MobclickAgent.onEvent(this, "page_cardappt_done");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("持卡预约成功");
        MobclickAgent.onPause(this);
    }

}
