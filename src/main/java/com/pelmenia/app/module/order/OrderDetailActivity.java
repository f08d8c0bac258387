/*
 * Shows one order's details and lets the user delete it or pay for it. initArguments reads the
 * booking id and status, and initViews finds the views and sets the delete button from that
 * status. onResume fetches the detail through OrderDetailHandler, so the data reloads each time
 * the screen comes back to the front. Payment runs from showPayChannelDialog to launchPayment,
 * which starts WXPayEntryActivity with a charge, and onActivityResult opens a success or failure
 * screen based on pay_result. Umeng page tracking starts in onResume and ends in onPause.
 */
package com.pelmenia.app.module.order;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.ViewUtils;
import com.pelmenia.app.model.order.OrderDetail;
import com.pelmenia.app.model.payment.ChargeResult;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPayFailureActivity;
import com.pelmenia.app.module.physicalgoods.PhysicalGoodsPaySuccessActivity;
import com.pelmenia.app.module.store.AppointmentPersonAdapter;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * OrderDetailActivity
 */
public class OrderDetailActivity extends BaseActivity
{
    MyListView listView;  // 订单信息
    MyListView bookingPersonList;  // 预约人列表
    LinearLayout bookingPersonLayout;  // 预约人布局
    TextView productNameText;  // 商品名称
    TextView orderNumberText;  // 订单号
    String productName;  // 商品名称
    String orderNumber;  // 订单编号
    String bookingId;
    /**
     * Defaults to 1000 when the extra is absent, which hides the delete button.
     */
    int bookingStatus;

    String doctorName;
    String hospitalName;
    String contactPhone;

    ProgressBar progressBar;

    // 订单适配器
    OrderDetailAdapter orderAdapter;
    // 预约人适配器
    AppointmentPersonAdapter personAdapter;

    // 标题栏
    private HeaderLayout header;
    // 删除订单按钮
    private TextView deleteText;

    List<OrderDetail> orderDetails = new ArrayList<OrderDetail>();  // 订单详情列表
    /**
     * Index into the two dialog choices, 0 for the first; passed as the preselected item each time
     * the dialog opens.
     */
    int selectedPayChannel = 0;  // 支付渠道

    @Override
    public void initArguments()
    {
        setContentView(R.layout.activity_order_detail);
        Intent intent = getIntent();
        bookingId = intent.getStringExtra("bookingId");
        bookingStatus = intent.getIntExtra("bookingStatus", 1000);
    }

    @Override
    public void initViews()
    {
        progressBar = (ProgressBar)findViewById(R.id.app_progressbar);
        productNameText = (TextView)findViewById(R.id.product_name_tv);
        orderNumberText = (TextView)findViewById(R.id.order_number_tv);
        listView = (MyListView)findViewById(R.id.listview);  // 订单信息列表
        header = (HeaderLayout)findViewById(R.id.header_title);
        deleteText = (TextView)findViewById(R.id.delete_img);
        bookingPersonList = (MyListView)findViewById(R.id.lv_book_person);
        bookingPersonLayout = (LinearLayout)findViewById(R.id.llayout_booking_person);
        // Uses bookingStatus from initArguments() and needs deleteText found just above.
        updateDeleteVisibility();
    }

    /**
     * @description 控制删除按钮的显示隐藏
     */
    final void updateDeleteVisibility()
    {
        // Only statuses 11, 13 and 100 show the delete button; any other value, such as the
        // default 1000, hides it.
        if (bookingStatus == 11 || bookingStatus == 13
            || bookingStatus == 100)
            ViewUtils.show(deleteText);
        else
            ViewUtils.hide(deleteText);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The page name here must match the one in onPause so Umeng pairs the start and end.
        MobclickAgent.onPageStart("专项检查订单详情");
        MobclickAgent.onEvent(this, "page_order_specialckdetail");
        MobclickAgent.onResume(this);
        // 网络请求
        if (NetworkUtils.isNetworkAvailable())
        {
            ViewUtils.show(progressBar);
            // A fresh request is sent on every resume, including the return from the payment
            // screen.
            GuanaiApi.getOrderDetail(bookingId, new OrderDetailHandler(this));
        }
        else
        {
            // Offline, only a toast shows and the previous content stays.
            CommonUtils.showToast(this, getString(R.string.internet_erro));
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("专项检查订单详情");
        MobclickAgent.onPause(this);
    }

    @Override
    public void loadData()
    {
    }

    @Override
    public void initListeners()
    {
        // 返回按钮
        header.setOnLeftImageViewClickListener(new OrderDetailCloseListener(this));
        // 删除订单按钮
        deleteText.setOnClickListener(new OrderDeleteClickListener(this));
    }

    /**
     * @description 删除订单
     */
    final void cancelOrder()
    {
        // 网络请求
        if (NetworkUtils.isNetworkAvailable())
        {
            String userId = GuanaiApp.getInstance().getUserId2();
            // The delete request carries the booking id from the intent and the current user id;
            // OrderDeleteHandler receives the outcome.
            GuanaiApi.deleteOrder(bookingId, userId, new OrderDeleteHandler(this));
        }
        else
        {
            CommonUtils.showToast(this, getString(R.string.internet_erro));
        }
    }

    @Override
    public void initViewData()
    {
    }

    /**
     * 创建支付渠道选择Dialog     showPayChannelDialog
     */
    public void showPayChannelDialog()
    {
        // The single-choice list preselects selectedPayChannel; choosing an item, cancelling and
        // confirming each go to their own listener, and the dialog can also be dismissed because
        // it is cancelable.
        new AlertDialog.Builder(this)
            .setTitle("请选择支付渠道")
            .setSingleChoiceItems(new CharSequence[]{"支付宝", "微信支付"}, selectedPayChannel, new PayChannelSelectListener(this))
            .setNegativeButton("取消", new OrderDetailDialogDismissListener(this))
            .setPositiveButton("确认", new OrderPayDialogListener(this))
            .setCancelable(true)
            .show();
    }

    /**
     * 发起支付   launchPayment
     * @param result 支付凭据
     */
    final void launchPayment(ChargeResult result)
    {
        Intent intent = new Intent();
        String packageName = getPackageName();
        // The class name is built from the app's own package, e.g. package a.b gives
        // a.b.wxapi.WXPayEntryActivity.
        ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result.getCharge());
        // Request code 1 is the one onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK is handled; any other code or result does nothing.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            String result = data.getStringExtra("pay_result");
            LogUtils.debug("TAG", "result:" + result);
            if (result.equals("success"))
            {  // 支付成功
                // Success opens the generic success screen and then the special-order success
                // screen with type 1 and this booking id.
                CommonUtils.startActivity(this, PhysicalGoodsPaySuccessActivity.class, null);
                IntentNavigator.startSpecialOrderPaySuccess(this, 1, bookingId);
            }
            else if (result.equals("fail"))
            {  // 支付失败
                CommonUtils.startActivity(this, PhysicalGoodsPayFailureActivity.class, null);
            }
            else if (result.equals("cancel"))
            {  // 取消支付
            }
            else if (result.equals("invalid"))
            {  // 未安装微信客户端
                // For invalid only a toast appears, and a cancel result takes no action.
                CommonUtils.showToast(context, "请安装最新微信客户端");
            }
        }
    }

}
