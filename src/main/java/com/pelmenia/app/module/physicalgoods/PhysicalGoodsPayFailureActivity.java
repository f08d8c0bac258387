/*
 * Shows the payment-failure screen. The header's left and right buttons go to a close listener and
 * a retry listener, the call button dials through IntentNavigator, and the back button finishes
 * this activity. Views are looked up in initListeners, so initViewData must run after it.
 */
package com.pelmenia.app.module.physicalgoods;

import android.view.View;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

public class PhysicalGoodsPayFailureActivity extends BaseActivity implements View.OnClickListener {
    private HeaderLayout header;
    private TextView callButton = null;
    private TextView backButton = null;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_goods_pay_failure);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        header = (HeaderLayout) findViewById(R.id.header_title);
        callButton = (TextView) findViewById(R.id.tv_call);
        backButton = (TextView) findViewById(R.id.tv_back);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewData() {
        header.setOnLeftImageViewClickListener(new PhysicalGoodsPayFailureCloseListener(this));
        header.setOnRightImageViewClickListener(new PhysicalGoodsPayFailureRetryListener(this));

        callButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
                IntentNavigator.dialPhone(this);
                break;
            case R.id.tv_back:
                // Finishing removes this screen and returns to the activity below it on the back
                // stack.
                finish();
                break;
            default:
                break;
        }
    }
}
