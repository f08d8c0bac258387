/*
 * Shows the payment-success screen, with a close button on the header's right and a call button
 * that dials through IntentNavigator. Page views are reported to Umeng analytics, starting in
 * onResume and ending in onPause under the same page name so that the start and end pair up.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.View;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class PhysicalGoodsPaySuccessActivity extends BaseActivity implements View.OnClickListener {
    private HeaderLayout header;
    private TextView myPhysicalButton = null;
    private TextView callButton = null;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_goods_pay_success);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        myPhysicalButton = (TextView) findViewById(R.id.tv_my_physical);
        callButton = (TextView) findViewById(R.id.tv_call);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("体检订单支付完成");
        // Also logs a named event each time the screen comes to the front.
        MobclickAgent.onEvent(this, "page_bodyck_done");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("体检订单支付完成");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViewData() {
        // Only the header's right button gets a listener here; the call button routes to onClick.
        header.setOnRightImageViewClickListener(new PhysicalGoodsPaySuccessCloseListener(this));

        callButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                IntentNavigator.dialPhone(this);
                break;

            default:
                break;
        }
    }
}
